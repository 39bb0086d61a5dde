/*
 * Serializable holder that pairs a domain string with a certificate_type string, with plain
 * getters and setters and no checks on either value.
 */
package com.jaldavan.common.bean;

import java.io.Serializable;

public class BaseDomainBean implements Serializable {

    private String domain;
    private String certificate_type;

    public String getDomain() {
        return domain;
    }

    public String getCertificate_type() {
        return certificate_type;
    }

    public void setCertificate_type(String certificate_type) {
        this.certificate_type = certificate_type;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
