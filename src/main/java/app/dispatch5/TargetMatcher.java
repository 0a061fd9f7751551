package app.dispatch5;

/** Scores how well a candidate matches a target: 1 for a match, 0 otherwise. */
public interface TargetMatcher {
    int matchesTarget(Object candidate);
}
