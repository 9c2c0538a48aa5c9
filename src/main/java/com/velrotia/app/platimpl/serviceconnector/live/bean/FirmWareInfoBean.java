package com.velrotia.app.platimpl.serviceconnector.live.bean;

import com.velrotia.app.platimpl.serviceconnector.houp.bean.DownState;

import java.io.Serializable;
import java.util.List;

/**
 * The upgrade server's answer to a firmware query: the packages that fit the current version, each with
 * its files. The download screen keeps each package's state, progress and list position on it.
 */
public class FirmWareInfoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One upgrade package: its version, product, the server path its files are under and the files.
     * The identity tells packages apart in the download states.
     */
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String identity;

        private String version;

        private String productType;

        private String productFamily;

        private String destURL;

        private List<FileInfoBean> fileList;

        private DownState state = DownState.INIT;

        private int downloadProgress;

        private int pos;

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getProductFamily() {
            return productFamily;
        }

        public void setProductFamily(String productFamily) {
            this.productFamily = productFamily;
        }

        public String getDestURL() {
            return destURL;
        }

        public void setDestURL(String destURL) {
            this.destURL = destURL;
        }

        public List<FileInfoBean> getFileList() {
            return fileList;
        }

        public void setFileList(List<FileInfoBean> fileList) {
            this.fileList = fileList;
        }

        public DownState getState() {
            return state;
        }

        public void setState(DownState state) {
            this.state = state;
        }

        public int getDownloadProgress() {
            return downloadProgress;
        }

        public void setDownloadProgress(int downloadProgress) {
            this.downloadProgress = downloadProgress;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }

        /**
         * One file of a package: its name, size in bytes (as text) and path under the package's URL.
         */
        public static class FileInfoBean implements Serializable {
            private static final long serialVersionUID = 1L;

            private String name;

            private String fileSize;

            private String downloadURL;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFileSize() {
                return fileSize;
            }

            public void setFileSize(String fileSize) {
                this.fileSize = fileSize;
            }

            public String getDownloadURL() {
                return downloadURL;
            }

            public void setDownloadURL(String downloadURL) {
                this.downloadURL = downloadURL;
            }
        }
    }
}
