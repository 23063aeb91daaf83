package zallavel.lockscreen.love;

/**
 * Cancel label of the passcode screen: it works as the confirm screen's back key.
 */
class PasscodeCancelListener extends RePasscodeBackListener {

    PasscodeCancelListener(PasscodeActivity activity) {
        super(activity);
    }
}
