package app.logfile;

/**
 * One log file of the log export lists: its name and type, whether it is checked, and its
 * export state. Status follows LogExportViewModel: 1 pending (exporting), 0 done, -1 not done or
 * failed (the state a new or reset item has).
 */
public class FileProgressInfo {
    private static final int STATUS_DONE = 0;

    private static final int STATUS_PENDING = 1;

    private String fileName;

    private int fileType;

    private int status = -1;

    private int progress;

    private boolean checked;

    private boolean exporting;

    private String filePath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isExporting() {
        return exporting;
    }

    public void setExporting(boolean exporting) {
        this.exporting = exporting;
    }

    /**
     * The row binding shows a file's check box state under this name.
     */
    public boolean isPause() {
        return checked;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isComplete() {
        return status == STATUS_DONE;
    }

    public boolean isDownloading() {
        return status == STATUS_PENDING;
    }
}
