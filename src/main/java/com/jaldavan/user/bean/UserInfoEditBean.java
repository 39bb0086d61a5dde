/*
 * Observable holder for the edited nickname and signature. Each setter stores the value and then
 * fires notifyPropertyChanged with the matching BR id, so bound views refresh.
 */
package com.jaldavan.user.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.jaldavan.user.BR;

/**
 * The nickname and signature being edited; the edit page's fields write back into it.
 */
public class UserInfoEditBean extends BaseObservable {
    private String user_nickname;
    private String remark;

    @Bindable
    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
        // BR.user_nickname only exists because the getter is @Bindable; removing that annotation
        // breaks this reference at build time.
        notifyPropertyChanged(BR.user_nickname);
    }

    @Bindable
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
        notifyPropertyChanged(BR.remark);
    }
}
