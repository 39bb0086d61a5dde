package com.jaldavan.user.ui;

/**
 * 个人认证: the personal (V) certification is the real-name check of UserAuthActivity.
 */
public class VCertificationActivity extends UserAuthActivity {
}
