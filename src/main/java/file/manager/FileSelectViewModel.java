package file.manager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.viewmodel.PrioritizedFile;
import app.startup.OptionalListUtil;
import com.velrotia.app.uikit.mvvm.BaseViewModel;
import app.login.adapter.FileExistsPredicate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 文件选择ViewModel (选中/多选/排序)
 */
public class FileSelectViewModel extends BaseViewModel {
    /**
     * Starts as an empty list, yet readers still treat a null value as empty.
     */
    public MutableLiveData<List<PrioritizedFile>> selectedFiles = new MutableLiveData<>(new ArrayList<>());

    public MutableLiveData<Boolean> allSelected = new MutableLiveData<>(Boolean.FALSE);
    public MutableLiveData<Boolean> selectionMode = new MutableLiveData<>(Boolean.TRUE);

    /**
     * Clear selection.
     */
    public void clearSelection() {
        selectedFiles.setValue(new ArrayList<>());
        allSelected.setValue(false);
    }

    /**
     * Gets selected files.
     *
     * @return the selected files
     */
    public LiveData<List<PrioritizedFile>> getSelectedFiles() {
        return selectedFiles;
    }

    /**
     * Get selection mode live data.
     *
     * @return the live data
     */
    public LiveData<Boolean> getSelectionMode() {
        return selectionMode;
    }

    /**
     * Gets selected file names.
     *
     * @return the selected file names
     */
    @NonNull
    public List<String> getSelectedFileNames() {
        // The filter sits between the two maps because it tests a File, not a PrioritizedFile or a
        // path. Files failing FileExistsPredicate are dropped.
        return (List) OptionalListUtil.orElseEmptyList(
                Optional.ofNullable(selectedFiles.getValue())).stream()
                .map(new SelectedFileNameMapper())
                .filter(new FileExistsPredicate())
                .map(new FilePathMapper())
                .collect(Collectors.toList());
    }

    /**
     * Gets sorted selected files.
     *
     * @return the sorted selected files
     */
    @NonNull
    public List<PrioritizedFile> getSortedSelectedFiles() {
        // Builds a new list on each call, ordered by PrioritizedFile's natural order. The stored
        // value itself is not reordered.
        return OptionalListUtil.orElseEmptyList(Optional.ofNullable(selectedFiles.getValue())).stream().sorted().collect(Collectors.toList());
    }

    /**
     * Gets all selected.
     *
     * @return the all selected
     */
    public LiveData<Boolean> getAllSelected() {
        return allSelected;
    }

    /**
     * Is all selected boolean.
     *
     * @return the boolean
     */
    public boolean isAllSelected() {
        return Optional.ofNullable(allSelected.getValue()).orElse(false);
    }

    /**
     * Is selected boolean.
     *
     * @param file the file
     * @param i    the index
     * @return the boolean
     */
    public boolean isSelected(File file, int i) {
        // Sorts the whole selection on every check, so each call costs O(n log n).
        return getSortedSelectedFiles().contains(new PrioritizedFile(file, i));
    }

    /**
     * Update selected files by list.
     *
     * @param isChecked      the isChecked
     * @param eachFolderData the eachFolderData
     */
    public void updateFiles(boolean isChecked, List<File> eachFolderData) {
        // isChecked is the state before the tap: false selects every file, true clears all.
        // allSelected is posted, so observers may see it after selectedFiles changes.
        allSelected.postValue(!isChecked);
        if (!isChecked) {
            final ArrayList<PrioritizedFile> selected = new ArrayList<>();
            for (File file : eachFolderData) {
                // indexOf returns the first match, so duplicates share one index: [a, b, a] gives
                // 0, 1, 0.
                final int pos = eachFolderData.indexOf(file);
                selected.add(new PrioritizedFile(file, pos));
            }
            selectedFiles.setValue(selected);
        } else {
            selectedFiles.setValue(new ArrayList<>());
        }
    }

    /**
     * Set selection mode.
     *
     * @param b the selection Mode
     */
    public void setSelectionMode(boolean b) {
        // postValue allows calls from off the main thread.
        selectionMode.postValue(b);
    }

    /**
     * Toggles the selection of a file.
     *
     * @param file The file to be selected/deselected
     * @param i    The position index of the file
     * @param size the total file count
     * @return true if the file was selected, false if it was deselected
     */
    public boolean toggleSelection(File file, int i, int size) {
        final PrioritizedFile item = new PrioritizedFile(file, i);
        final List<PrioritizedFile> list = getSortedSelectedFiles();

        boolean selected = list.contains(item);
        if (!selected) {
            // If not selected, add to the end of the list
            list.add(item);
        } else {
            // If already selected, remove from the list
            list.remove(item);
        }

        // Stored as built: a newly added item sits after the sorted entries.
        selectedFiles.setValue(list);
        // True only when the count equals size, e.g. 3 of 3. The return value is true when the
        // file ended up selected.
        allSelected.setValue(size == list.size());
        return !selected;
    }
}
