package net.prireno.hrmestv;

/**
 * Shows an array of names on a wheel (the province and city wheels).
 */
class WheelAdapter implements net.prireno.hrmestv.view.WheelAdapter {
    final SelectLocationPopupActivity activity;
    private final String[] items;

    WheelAdapter(SelectLocationPopupActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public String formatItem(int index) {
        return items[index];
    }

    @Override
    public int count() {
        return items.length;
    }
}
