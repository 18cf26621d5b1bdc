package com.galvatro.odreporting.models;

import java.io.File;

/**
 * A picked or captured file waiting for upload: the file, its name, path and kind ("image", ...).
 */
public class FileModel {

    private File file;
    private String fileName;
    private String filePath;
    private String fileType;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
