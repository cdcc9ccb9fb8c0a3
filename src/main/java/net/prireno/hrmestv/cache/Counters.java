/*
 * Holds four integer counters in one lazily created process-wide instance, read and written
 * through plain getters and setters. The values live only in memory, so they start at zero in
 * every new process and are never persisted here.
 */
package net.prireno.hrmestv.cache;

public class Counters {
    private static Counters instance = null;

    private int firstCount;
    private int secondCount;
    private int thirdCount;
    private int fourthCount;

    public static Counters getInstance() {
        if (instance == null)
            instance = new Counters();
        return instance;
    }

    public void setFirstCount(int firstCount) {
        this.firstCount = firstCount;
    }

    public int getFirstCount() {
        return firstCount;
    }

    public void setSecondCount(int secondCount) {
        this.secondCount = secondCount;
    }

    public int getSecondCount() {
        return secondCount;
    }

    public void setThirdCount(int thirdCount) {
        this.thirdCount = thirdCount;
    }

    public int getThirdCount() {
        return thirdCount;
    }

    public void setFourthCount(int fourthCount) {
        this.fourthCount = fourthCount;
    }

    public int getFourthCount() {
        return fourthCount;
    }

    /**
     * Sets all four counters to zero, the same state a freshly created instance starts in.
     */
    public void resetAll(){
        this.firstCount=0;
        this.secondCount=0;
        this.thirdCount=0;
        this.fourthCount=0;
    }
}
