/*
 * One option row, used both for order cancel reasons and for withdrawal methods.
 */
package com.zennerel.client.model.net;

/**
 * 取消原因 / 提现方式选项
 */
public class CancelReasonListResp {

    /**
     * cancelId and cancelCause describe a cancel reason, and withdrawType a withdrawal method; a
     * row usually fills only one set.
     */
    public int cancelId;
    public String cancelCause;
    public int withdrawType;
    /**
     * Selection state kept on the row itself and changed through setChecked, so a list redraw
     * shows it.
     */
    public boolean checked;

    public int getCancelId() {
        return cancelId;
    }

    public void setCancelId(int cancelId) {
        this.cancelId = cancelId;
    }

    public String getCancelCause() {
        return cancelCause;
    }

    public void setCancelCause(String cancelCause) {
        this.cancelCause = cancelCause;
    }

    public int getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
