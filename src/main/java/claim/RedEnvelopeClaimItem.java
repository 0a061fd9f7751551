package claim;

/** One claim of a red envelope: who claimed, how much and when. */
public class RedEnvelopeClaimItem {
    public String userId;
    public long amount;
    public long claimTime;
}
