/*
 * Declares two callbacks, one for confirming and one for exiting a dialog.
 */
package callnumber.gtdev5.com.analogTelephone.widget;

public interface OnDialogClickListener {
    void OnDialogOK();

    void OnDialogExit();
}
