/*
 * Mirrors the update query's JSON answer as nested types: data holds the server address destURL
 * and fileList, and each entry of that list is a file name with its download URL.
 */
package com.velrotia.comp.houp.entity;

import java.util.List;

/**
 * The network-energy update query's answer: the server to fetch from and its files.
 */
public class QueryUpdateResult {
    /**
     * Null when no data object was read, so check it before reading destURL or fileList.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String destURL;

        private List<FileListDTO> fileList;

        public String getDestURL() {
            return destURL;
        }

        public List<FileListDTO> getFileList() {
            return fileList;
        }

        public static class FileListDTO {
            private String name;

            private String downloadURL;

            public String getName() {
                return name;
            }

            public String getDownloadURL() {
                return downloadURL;
            }
        }
    }
}
