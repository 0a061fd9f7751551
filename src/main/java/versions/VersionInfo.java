package versions;

import java.util.Arrays;

/** A binary metadata version such as 1.9.0. */
public class VersionInfo {
    public final int[] numbers;

    public VersionInfo(int... numbers) {
        this.numbers = numbers.clone();
    }

    public int getMajor() {
        return numbers.length > 0 ? numbers[0] : -1;
    }

    public int getMinor() {
        return numbers.length > 1 ? numbers[1] : -1;
    }

    /** True when this version is at least the given one. */
    public boolean isAtLeast(int major, int minor, int patch) {
        int[] o = {major, minor, patch};
        for (int i = 0; i < 3; i++) {
            int v = i < numbers.length ? numbers[i] : 0;
            if (v != o[i]) return v > o[i];
        }
        return true;
    }

    @Override
    public String toString() {
        return Arrays.toString(numbers);
    }
}
