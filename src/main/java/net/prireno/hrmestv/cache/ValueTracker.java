/*
 * Tracks a current and a previous string value together with four independent dirty flags in one
 * lazily created process-wide instance. setValue shifts current into previous, stores the new
 * value and raises all four flags. Each consumer can then clear its own flag after acting, and
 * commit moves current into previous, nulls current and clears every flag.
 */
package net.prireno.hrmestv.cache;

public class ValueTracker {
    private static ValueTracker instance = null;

    private String current;
    private String previous;
    private boolean firstDirty;
    private boolean secondDirty;
    private boolean thirdDirty;
    private boolean fourthDirty;

    public static ValueTracker getInstance() {
        if (instance == null)
            instance = new ValueTracker();
        return instance;
    }

    public void setValue(String value) {
        previous = current;
        current = value;
        firstDirty = true;
        secondDirty = true;
        thirdDirty = true;
        fourthDirty = true;
    }

    public void commit() {
        // After commit, isSame returns false until setValue is called again, because current is
        // null.
        previous = current;
        current = null;
        firstDirty = false;
        secondDirty = false;
        thirdDirty = false;
        fourthDirty = false;
    }

    public void markAllDirty() {
        firstDirty = true;
        secondDirty = true;
        thirdDirty = true;
        fourthDirty = true;
    }

    /**
     * Example: after setValue("a") twice, previous and current are both "a" and this returns true;
     * after setValue("a") then setValue("b") it returns false.
     */
    public boolean isSame() {
        return current != null && current.equals(previous);
    }

    public void clearFirstDirty() {
        firstDirty = false;
    }

    public boolean isFirstDirty() {
        return firstDirty;
    }

    public void clearSecondDirty() {
        secondDirty = false;
    }

    public boolean isSecondDirty() {
        return secondDirty;
    }

    public void clearThirdDirty() {
        thirdDirty = false;
    }

    public boolean isThirdDirty() {
        return thirdDirty;
    }

    public void clearFourthDirty() {
        fourthDirty = false;
    }

    public boolean isFourthDirty() {
        return fourthDirty;
    }
}
