package app.dialog;

/**
 * The devices to push body to as type: scanned by MainTask 11, the push told by NetCallback 6.
 */
public final class SyncDialog extends DeviceDialog {

    public SyncDialog() {
        super(11, 6);
    }
}
