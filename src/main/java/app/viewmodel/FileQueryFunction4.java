/*
 * Captures a file name and type at construction. For each FileManagerApi passed to apply, it
 * returns that API's queryFileSize result for the same pair. Both fields are final, so one
 * instance always queries the same file.
 */
package app.viewmodel;

import com.velrotia.app.platform.filemanager.FileManagerApi;

import io.reactivex.rxjava3.functions.Function;

public final class FileQueryFunction4 implements Function {
    public final String fileName;

    public final int fileType;

    /**
     * 构造方法
     * @param fileName fileName
     * @param fileType fileType
     */
    public FileQueryFunction4(String fileName, int fileType) {
        this.fileName = fileName;
        this.fileType = fileType;
    }

    @Override
    public Object apply(Object param) {
        String fName = this.fileName;
        int fType = this.fileType;
        return ((FileManagerApi) param).queryFileSize(fName, fType);
    }
}
