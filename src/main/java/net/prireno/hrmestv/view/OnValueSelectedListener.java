/*
 * Listener that receives the chosen value as a String.
 */
package net.prireno.hrmestv.view;

public interface OnValueSelectedListener {
    void onValueSelected(String value);
}
