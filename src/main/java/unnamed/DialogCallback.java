package unnamed;

/** The owner of an SDK dialog, passed back to com.calldorado.ui.dialogs.DialogHandler on a click. */
public interface DialogCallback {
}
