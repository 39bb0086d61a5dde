/*
 * The outer class has no fields; everything lives in the nested DataBean, where each field has a
 * getter and a setter. The flags are ints to compare with 1, e.g. getIsForce() == 1. An unset int
 * reads as 0, so a missing flag means no update, not forced and not ignorable.
 */
package com.jaldavan.common.bean;

/**
 * The app's upgrade info from the server config (kept under config_upgrade_tag): hasUpdate,
 * isForce and isIgnorable are 0/1 flags.
 */
public class UpgradeBean {

    public static class DataBean {
        /**
         * 0 is the default, so an empty or missing config reads as no update.
         */
        private int hasUpdate;
        private int isForce;
        /**
         * Plain strings as stored; none is checked for null.
         */
        private String updateContent;
        private int isIgnorable;
        private String url;
        private String version_name;
        private String hash;

        public int getHasUpdate() {
            return hasUpdate;
        }

        public void setHasUpdate(int hasUpdate) {
            this.hasUpdate = hasUpdate;
        }

        public int getIsForce() {
            return isForce;
        }

        public void setIsForce(int isForce) {
            this.isForce = isForce;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }

        public int getIsIgnorable() {
            return isIgnorable;
        }

        public void setIsIgnorable(int isIgnorable) {
            this.isIgnorable = isIgnorable;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVersion_name() {
            return version_name;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }

        public String getHash() {
            return hash;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }
    }
}
