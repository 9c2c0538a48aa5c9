/*
 * Pairs a file with an integer priority so that a sorted collection puts higher priorities first;
 * equality also takes the file's name and path into account.
 */
package app.common.viewmodel;

import java.io.File;
import java.util.Objects;

public class PrioritizedFile implements Comparable<PrioritizedFile> {
    public File file;
    public int priority;

    public PrioritizedFile() {
    }
    public PrioritizedFile(File file, int priority) {
        this.file = file;
        this.priority = priority;
    }

    @Override
    public int compareTo(PrioritizedFile pf) {
        // The arguments are swapped to sort in descending order: priority 5 against 2 gives
        // compare(2, 5) = -1, so 5 comes first.
        return Integer.compare(pf.getPriority(), this.getPriority());
    }

    public File getFile() {
        return this.file;
    }

    public int getPriority() {
        return this.priority;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            PrioritizedFile that = (PrioritizedFile) obj;
            return this.priority != that.priority ? false : (!Objects.equals(this.file.getName(), that.file.getName()) ? false : Objects.equals(this.file.getPath(), that.file.getPath()));
        } else {
            return false;
        }
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public int hashCode() {
        // Hashing only the priority stays consistent with equals, because equal objects always
        // share a priority.
        return Objects.hash(this.priority);
    }
}
