package com.jaldavan.user.login;

import com.jaldavan.base.bean.BaseBean;

/**
 * Answer of binding or changing the phone number (code 1 = bound, msg otherwise).
 */
public class BindResultBean extends BaseBean {
}
