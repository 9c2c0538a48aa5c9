/*
 * Maps an ApplicationBean2 to its application id; any other argument type fails the cast.
 */
package app.certificate;

import com.velrotia.app.platform.filemanager.ApplicationBean2;

import java.util.function.Function;

public final class FileItemPathMapper implements Function {
    public FileItemPathMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((ApplicationBean2) obj).getApplicationId();
    }
}
