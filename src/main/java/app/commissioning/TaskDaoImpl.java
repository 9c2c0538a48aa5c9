/*
 * Stores and loads TaskBean and TaskBeanTempInfo objects in the task_info and task_temp_info
 * SQLite tables through Room's statement helpers. The constructor prepares insert, update and
 * delete adapters and a set of fixed SQL statements. Each DAO method then acquires one of them,
 * binds its arguments by position, runs it and hands it back. Every write runs in its own
 * transaction, which commits only if the statement finishes without throwing. Every read takes a
 * pooled query, walks the cursor and copies each column into a new bean, so the only shared state
 * is the database handle and these reusable statement objects.
 */
package app.commissioning;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;
import com.velrotia.app.platform.commissioningmanager.bean.TaskBeanTempInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One instance holds one prepared adapter or statement per kind of write, all bound to the same
 * database. That lets repeated calls reuse compiled SQL instead of building it each time. The
 * class keeps no per-call state in fields, so two DAO methods never share bindings through
 * anything but the acquire and release protocol of the statement objects.
 */
public final class TaskDaoImpl implements TaskDao {
  /**
   * Every transaction, query and compiled statement in this class goes through this handle. The
   * adapters and shared statements below are built against it in the constructor, so replacing it
   * later would leave them pointing at the old database.
   */
  public final RoomDatabase database;

  /**
   * Inserts a full task_info row from a TaskBean. It is used by both insertTask, which returns the
   * new row id, and insertTasks, which inserts a whole list in one transaction.
   */
  public final EntityInsertionAdapter<TaskBean> taskInsertionAdapter;

  /**
   * Inserts one task_temp_info row from a TaskBeanTempInfo. Only insertTempInfo uses it, and it
   * returns the new row id to the caller.
   */
  public final EntityInsertionAdapter<TaskBeanTempInfo> taskTempInfoInsertionAdapter;

  /**
   * Deletes a task_info row matched only by the bean's id. The other fields of the bean are never
   * read, so a bean holding just the right id is enough to remove the row.
   */
  public final EntityDeletionOrUpdateAdapter<TaskBean> taskDeletionAdapter;

  /**
   * Rewrites all 32 task_info columns of the row whose id equals the bean's id. Used by updateTask
   * for one bean and by updateTasks for a list.
   */
  public final EntityDeletionOrUpdateAdapter<TaskBean> taskUpdateAdapter;

  /**
   * Rewrites every task_temp_info column of the row whose id equals the bean's id. Used only by
   * updateTempInfo.
   */
  public final EntityDeletionOrUpdateAdapter<TaskBeanTempInfo> taskTempInfoUpdateAdapter;

  /**
   * Partial update of ten task_info columns, keyed by device ESN, user name and task type rather
   * than by id. updateTaskInfo binds all 13 placeholders before running it.
   */
  public final SharedSQLiteStatement updateTaskFieldsStatement;

  /**
   * Deletes every task_info row with the given task_type. Used by deleteTasksByType.
   */
  public final SharedSQLiteStatement deleteTasksByTypeStatement;

  /**
   * Deletes task_info rows that have no usable device ESN. Used by deleteTasksWithoutEsn and takes
   * no arguments.
   */
  public final SharedSQLiteStatement deleteInvalidTasksStatement;

  /**
   * Deletes task_info rows that have a review status and are not flagged as parallel_system.
   * deleteReviewedTasks runs it without arguments.
   */
  public final SharedSQLiteStatement deleteUnreviewedTasksStatement;

  /**
   * Deletes task_temp_info rows by device_id. Used by deleteTempInfoByDeviceId.
   */
  public final SharedSQLiteStatement deleteTempInfoByDeviceIdStatement;

  /**
   * Only wires the adapter and statement objects to the database. Each SQL string is compiled when
   * its statement is first acquired, not here, so constructing the DAO does not touch the database
   * file.
   */
  public TaskDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.taskInsertionAdapter = new EntityInsertionAdapter<TaskBean>(__db) {
      @Override
      public String createQuery() {
        // The column list and the bind indexes in bind below must stay in the same order, 32
        // columns in all. Adding a TaskBean field means adding the column here, one more
        // placeholder and one more bind call with the next index. A constraint conflict aborts the
        // statement and surfaces as an exception because of OR ABORT.
        return "INSERT OR ABORT INTO `task_info` (`id`,`device_id`,`device_esn`,`device_type`,`site_id`,`site_name`,`creator_id`,`creator_name`,`create_time`,`update_time`,`result_attach`,`config_attach`,`report_result_attach`,`report_config_attach`,`review_status`,`reviewer`,`remark`,`operation_log`,`check_file_path`,`report_file_path`,`check_submit`,`report_submit`,`parallel_system`,`parent_id`,`name`,`user_name`,`pdf_path`,`child_num`,`task_type`,`components_esn`,`support_cloud`,`task_config`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskBean value) {
        // The first placeholder is wrapped in nullif(?, 0), so a bean whose id is 0 is written
        // with a NULL id and key assignment is left to the table. Any other id, for example 42, is
        // stored as given and fails under OR ABORT if that id already exists.
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each nullable String field is sent to bindNull
        // instead. The same pattern repeats for every text column down to task_config at index 32.
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getDeviceEsn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceEsn());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceType());
        }
        if (value.getSiteId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSiteId());
        }
        if (value.getSiteName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSiteName());
        }
        if (value.getCreatorId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatorId());
        }
        if (value.getCreatorName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatorName());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdateTime());
        }
        if (value.getResultAttach() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getResultAttach());
        }
        if (value.getConfigAttach() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getConfigAttach());
        }
        if (value.getReportResultAttach() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReportResultAttach());
        }
        if (value.getReportConfigAttach() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReportConfigAttach());
        }
        if (value.getReviewStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getReviewStatus());
        }
        if (value.getReviewer() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getReviewer());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRemark());
        }
        if (value.getOperationLog() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOperationLog());
        }
        if (value.getCheckFilePath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCheckFilePath());
        }
        if (value.getReportFilePath() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getReportFilePath());
        }
        // The boolean flags are stored as integers, true as 1 and false as 0. The readers below
        // turn any nonzero value back into true, and deleteReviewedTasks relies on parallel_system
        // being 0 or 1 through its NOT parallel_system test.
        final int _tmp = value.isCheckSubmit() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        final int _tmp_1 = value.isReportSubmit() ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
        final int _tmp_2 = value.isParallelSystem() ? 1 : 0;
        stmt.bindLong(23, _tmp_2);
        // parent_id is a primitive long on the bean, so it is always bound as a number and never
        // as NULL. An unset parent on a fresh bean is written as 0, which getTasksByParentId(0)
        // and getPendingTasksByParentId(0) would then match.
        stmt.bindLong(24, value.getParentId());
        if (value.getName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getName());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUserName());
        }
        if (value.getPdfPath() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPdfPath());
        }
        // child_num is bound straight from an int, so it too is never NULL in rows written by this
        // adapter.
        stmt.bindLong(28, value.getChildNum());
        if (value.getTaskType() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTaskType());
        }
        if (value.getComponentsEsn() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getComponentsEsn());
        }
        final int _tmp_3 = value.isSupportCloud() ? 1 : 0;
        stmt.bindLong(31, _tmp_3);
        // task_config is the last of the 32 placeholders. An extra column would take index 33, and
        // the update adapter's trailing id binding would move by one as well.
        if (value.getTaskConfig() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTaskConfig());
        }
      }
    };
    this.taskTempInfoInsertionAdapter = new EntityInsertionAdapter<TaskBeanTempInfo>(__db) {
      @Override
      public String createQuery() {
        // Same nullif(?, 0) rule for the key as in task_info: an id of 0 is written as NULL and
        // any other id is inserted as given. The four columns here must match the four bind
        // indexes below.
        return "INSERT OR ABORT INTO `task_temp_info` (`id`,`device_id`,`check_file_path`,`report_file_path`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskBeanTempInfo value) {
        // The id is bound first so that nullif sees the bean's value. With a fresh
        // TaskBeanTempInfo whose id is still 0, the insert stores NULL there and insertTempInfo
        // returns the row id the insert produced.
        stmt.bindLong(1, value.getId());
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getCheckFilePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCheckFilePath());
        }
        if (value.getReportFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReportFilePath());
        }
      }
    };
    this.taskDeletionAdapter = new EntityDeletionOrUpdateAdapter<TaskBean>(__db) {
      @Override
      public String createQuery() {
        // The row to remove is matched by id alone. A bean whose id matches no row deletes
        // nothing, and deleteTask still commits without reporting it.
        return "DELETE FROM `task_info` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskBean value) {
        // Only the id is bound, so changing other fields on the bean before deleting has no effect
        // on which row goes.
        stmt.bindLong(1, value.getId());
      }
    };
    this.taskUpdateAdapter = new EntityDeletionOrUpdateAdapter<TaskBean>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, including id, on the row found by the trailing WHERE id = ?. That is
        // 33 placeholders: 32 for the SET list and one for the key. A bean whose id matches no row
        // changes nothing, and handle then returns 0 instead of inserting.
        return "UPDATE OR ABORT `task_info` SET `id` = ?,`device_id` = ?,`device_esn` = ?,`device_type` = ?,`site_id` = ?,`site_name` = ?,`creator_id` = ?,`creator_name` = ?,`create_time` = ?,`update_time` = ?,`result_attach` = ?,`config_attach` = ?,`report_result_attach` = ?,`report_config_attach` = ?,`review_status` = ?,`reviewer` = ?,`remark` = ?,`operation_log` = ?,`check_file_path` = ?,`report_file_path` = ?,`check_submit` = ?,`report_submit` = ?,`parallel_system` = ?,`parent_id` = ?,`name` = ?,`user_name` = ?,`pdf_path` = ?,`child_num` = ?,`task_type` = ?,`components_esn` = ?,`support_cloud` = ?,`task_config` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskBean value) {
        // id is written back to itself at position 1, so the row's key never changes through this
        // adapter. A new key would need a delete followed by an insert.
        stmt.bindLong(1, value.getId());
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getDeviceEsn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceEsn());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceType());
        }
        if (value.getSiteId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSiteId());
        }
        if (value.getSiteName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSiteName());
        }
        if (value.getCreatorId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatorId());
        }
        if (value.getCreatorName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatorName());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdateTime());
        }
        if (value.getResultAttach() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getResultAttach());
        }
        if (value.getConfigAttach() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getConfigAttach());
        }
        if (value.getReportResultAttach() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReportResultAttach());
        }
        if (value.getReportConfigAttach() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReportConfigAttach());
        }
        if (value.getReviewStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getReviewStatus());
        }
        if (value.getReviewer() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getReviewer());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getRemark());
        }
        if (value.getOperationLog() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getOperationLog());
        }
        if (value.getCheckFilePath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCheckFilePath());
        }
        if (value.getReportFilePath() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getReportFilePath());
        }
        final int _tmp = value.isCheckSubmit() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        final int _tmp_1 = value.isReportSubmit() ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
        final int _tmp_2 = value.isParallelSystem() ? 1 : 0;
        stmt.bindLong(23, _tmp_2);
        stmt.bindLong(24, value.getParentId());
        if (value.getName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getName());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getUserName());
        }
        if (value.getPdfPath() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPdfPath());
        }
        stmt.bindLong(28, value.getChildNum());
        if (value.getTaskType() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTaskType());
        }
        if (value.getComponentsEsn() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getComponentsEsn());
        }
        final int _tmp_3 = value.isSupportCloud() ? 1 : 0;
        stmt.bindLong(31, _tmp_3);
        if (value.getTaskConfig() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTaskConfig());
        }
        // The 33rd placeholder is the WHERE key, and it reuses the bean's id. With id 7, for
        // example, the statement updates the row whose id is 7 and leaves all other rows alone.
        stmt.bindLong(33, value.getId());
      }
    };
    this.taskTempInfoUpdateAdapter = new EntityDeletionOrUpdateAdapter<TaskBeanTempInfo>(__db) {
      @Override
      public String createQuery() {
        // Same shape as the task_info update on four columns: id is rewritten to itself and the
        // fifth placeholder selects the row by id.
        return "UPDATE OR ABORT `task_temp_info` SET `id` = ?,`device_id` = ?,`check_file_path` = ?,`report_file_path` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskBeanTempInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getDeviceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceId());
        }
        if (value.getCheckFilePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCheckFilePath());
        }
        if (value.getReportFilePath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReportFilePath());
        }
        // Binds the key for WHERE id = ?. If the bean's id is 0 and no row has id 0, the update
        // affects no rows, and updateTempInfo discards that count.
        stmt.bindLong(5, value.getId());
      }
    };
    this.updateTaskFieldsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 10 are the SET values in the order listed, and 11 to 13 are the WHERE
        // values. Any caller-side reordering must keep the bind indexes in updateTaskInfo aligned
        // with this text. Rows whose task_type is NULL match for any taskType argument, while rows
        // with a non-null task_type match only an equal argument.
        final String _query = "UPDATE task_info SET device_id=?,review_status=?, create_time=?, update_time=?, operation_log=?, result_attach=?, config_attach=?, report_result_attach=?, report_config_attach=?, report_submit=? WHERE device_esn=? AND user_name=? AND (task_type IS NULL OR task_type=?)";
        return _query;
      }
    };
    this.deleteTasksByTypeStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // task_type = ? never matches when the argument is bound as NULL, so
        // deleteTasksByType(null) removes nothing.
        final String _query = "DELETE FROM task_info WHERE task_type=?";
        return _query;
      }
    };
    this.deleteInvalidTasksStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Catches both a missing ESN and an empty string, since SQL = '' does not match NULL and
        // IS NULL does not match ''.
        final String _query = "DELETE FROM task_info WHERE (device_esn IS NULL OR device_esn = '')";
        return _query;
      }
    };
    this.deleteUnreviewedTasksStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes a row only when review_status holds any non-NULL value and parallel_system is 0.
        // For example, a row with review_status set and parallel_system 1 is kept, and a row with
        // review_status NULL is kept whatever its flag.
        final String _query = "DELETE FROM task_info WHERE (review_status NOT NULL AND NOT parallel_system)";
        return _query;
      }
    };
    this.deleteTempInfoByDeviceIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL device_id argument matches no rows, because device_id = NULL is never true in
        // SQL.
        final String _query = "DELETE FROM task_temp_info WHERE device_id=?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column in these tables maps to a String, long, int or
   * boolean the statements bind directly, so no type converter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public int updateTask(final TaskBean task) {
    // Room's check that this blocking call is not made from inside a coroutine-based transaction
    // on another thread. It runs before the transaction starts so a misuse fails without opening
    // one.
    database.assertNotSuspendingTransaction();
    // begin, setTransactionSuccessful and endTransaction follow the usual SQLite pattern. If
    // handle throws, the success mark is skipped and endTransaction in finally rolls the change
    // back.
    database.beginTransaction();
    try {
      // handle binds the bean and runs the update, returning how many rows changed. That is 1 when
      // the id exists and 0 when it does not, and the count becomes this method's return value.
      final int _total = taskUpdateAdapter.handle(task);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertTempInfo(final TaskBeanTempInfo task) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id of the new row, read from the insert statement. A conflict under OR
      // ABORT throws instead, and the surrounding transaction is rolled back.
      final long _result = taskTempInfoInsertionAdapter.insertAndReturnId(task);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateTasks(final List<TaskBean> taskList) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Runs the update once per list element inside this single transaction. If any element
      // throws, the whole batch rolls back, including the rows already updated earlier in the same
      // call. The per-row counts are summed by handleMultiple but not returned here.
      taskUpdateAdapter.handleMultiple(taskList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateTempInfo(final TaskBeanTempInfo task) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Updates the task_temp_info row with the bean's id. The affected-row count is dropped, so a
      // missing row is silent.
      taskTempInfoUpdateAdapter.handle(task);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public TaskBeanTempInfo getTempInfoByDeviceId(final String deviceId) {
    // Returns at most one bean even if several rows share the device_id. Without ORDER BY, which
    // matching row comes first is not defined.
    final String _sql = "SELECT * FROM task_temp_info WHERE device_id=?";
    // Takes a query object from Room's pool sized for one argument. It must be released in the
    // finally block below, or the pool slot is not returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString rejects null, so a null deviceId is bound as NULL. device_id = NULL then matches
    // nothing and the method returns null.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Checked after binding but before querying, so a misuse throws before any cursor is opened
    // and the finally block that closes it is never entered.
    database.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than an in-memory copy, and null passes no
    // cancellation signal. The cursor therefore has to be closed here, which the finally block
    // does.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. If the table lacks
      // one of these columns, the call throws IllegalArgumentException instead of quietly reading
      // the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfCheckFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "check_file_path");
      final int _cursorIndexOfReportFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "report_file_path");
      final TaskBeanTempInfo _result;
      // moveToFirst is false on an empty result, so the else branch yields null. Callers must
      // check for null rather than expect an empty bean.
      if (_cursor.moveToFirst()) {
        _result = new TaskBeanTempInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDeviceId;
        // Checking isNull first keeps a SQL NULL as a Java null in the bean. The same check guards
        // each text column read below.
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        final String _tmpCheckFilePath;
        if (_cursor.isNull(_cursorIndexOfCheckFilePath)) {
          _tmpCheckFilePath = null;
        } else {
          _tmpCheckFilePath = _cursor.getString(_cursorIndexOfCheckFilePath);
        }
        _result.setCheckFilePath(_tmpCheckFilePath);
        final String _tmpReportFilePath;
        if (_cursor.isNull(_cursorIndexOfReportFilePath)) {
          _tmpReportFilePath = null;
        } else {
          _tmpReportFilePath = _cursor.getString(_cursorIndexOfReportFilePath);
        }
        _result.setReportFilePath(_tmpReportFilePath);
      } else {
        // Reached when no row has the given device_id, including every call with a null argument.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to the pool. Both run
      // whether reading succeeded or threw, so an exception while copying a row leaks neither.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteReviewedTasks() {
    database.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement when no other call holds it, and otherwise
    // a new one. release in the finally block below returns it.
    final SupportSQLiteStatement _stmt = deleteUnreviewedTasksStatement.acquire();
    database.beginTransaction();
    try {
      // The number of deleted rows is discarded, so the caller cannot tell whether anything
      // matched. The delete rule itself is the one in deleteUnreviewedTasksStatement:
      // review_status set and parallel_system 0.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Release runs after endTransaction and even if the delete threw, so the shared statement is
      // always free for the next call.
      deleteUnreviewedTasksStatement.release(_stmt);
    }
  }

  @Override
  public void deleteTasksWithoutEsn() {
    database.assertNotSuspendingTransaction();
    // Takes the shared statement for the missing-ESN delete. It has no placeholders, so there is
    // nothing to bind before running it.
    final SupportSQLiteStatement _stmt = deleteInvalidTasksStatement.acquire();
    database.beginTransaction();
    try {
      // Removes every row whose device_esn is NULL or empty in one statement. For example, rows
      // with device_esn NULL, '' and 'A1' lose the first two and keep the third.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteInvalidTasksStatement.release(_stmt);
    }
  }

  @Override
  public int updateTaskInfo(final String esn, final String devId, final String state,
      final String createTime, final String updateTime, final String operationLog,
      final String attachResult, final String configAttach, final String attachReport,
      final String reportConfigAttach, final boolean reportSubmit, final String userName,
      final String taskType) {
    database.assertNotSuspendingTransaction();
    // The statement is acquired before binding, and the bindings stay on it until release. That is
    // why release sits in the same finally that ends the transaction.
    final SupportSQLiteStatement _stmt = updateTaskFieldsStatement.acquire();
    // Binding follows the SQL's placeholder order, not the parameter order of this method. devId
    // goes to 1, state to 2 for review_status, and so on through reportSubmit at 10. esn, userName
    // and taskType are bound last at 11 to 13 because they belong to the WHERE clause.
    int _argIndex = 1;
    if (devId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, devId);
    }
    _argIndex = 2;
    if (state == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, state);
    }
    _argIndex = 3;
    if (createTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, createTime);
    }
    _argIndex = 4;
    if (updateTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, updateTime);
    }
    _argIndex = 5;
    if (operationLog == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, operationLog);
    }
    _argIndex = 6;
    if (attachResult == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attachResult);
    }
    _argIndex = 7;
    if (configAttach == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, configAttach);
    }
    _argIndex = 8;
    if (attachReport == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, attachReport);
    }
    _argIndex = 9;
    if (reportConfigAttach == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, reportConfigAttach);
    }
    _argIndex = 10;
    // reportSubmit is stored as 1 or 0 to match how the entity adapters write report_submit, so
    // rows updated here read back the same way in the query methods.
    final int _tmp = reportSubmit ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 11;
    // esn is the first method parameter but the 11th placeholder, the device_esn filter. A null
    // esn matches no row, because device_esn = NULL is never true, so the method then returns 0.
    if (esn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, esn);
    }
    _argIndex = 12;
    if (userName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userName);
    }
    _argIndex = 13;
    // A null taskType binds NULL, which makes task_type = ? false. Only rows whose task_type is
    // already NULL are then updated. With "A", rows with task_type NULL or "A" are updated.
    if (taskType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskType);
    }
    database.beginTransaction();
    try {
      // Returns the count of rows changed. That can be more than one if several rows share the
      // same ESN, user name and matching task type, and it is 0 when none match.
      final int _result = _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
      // Hands the shared statement back even when executeUpdateDelete throws, so a failed update
      // does not hold it.
      updateTaskFieldsStatement.release(_stmt);
    }
  }

  @Override
  public TaskBean getTaskByDbId(final String devid) {
    // Same SELECT as getTaskById, but the key arrives as a String and is bound as text. A null
    // argument matches no row, because id = NULL is never true, and the method returns null.
    final String _sql = "SELECT * FROM task_info WHERE id=(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id value is passed as text through bindString rather than bindLong; only a null is bound
    // differently.
    if (devid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devid);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "device_esn");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "site_name");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_id");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfResultAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "result_attach");
      final int _cursorIndexOfConfigAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "config_attach");
      final int _cursorIndexOfReportResultAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "report_result_attach");
      final int _cursorIndexOfReportConfigAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "report_config_attach");
      final int _cursorIndexOfReviewStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "review_status");
      final int _cursorIndexOfReviewer = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewer");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfOperationLog = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_log");
      final int _cursorIndexOfCheckFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "check_file_path");
      final int _cursorIndexOfReportFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "report_file_path");
      final int _cursorIndexOfCheckSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "check_submit");
      final int _cursorIndexOfReportSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submit");
      final int _cursorIndexOfParallelSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "parallel_system");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_path");
      final int _cursorIndexOfChildNum = CursorUtil.getColumnIndexOrThrow(_cursor, "child_num");
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_type");
      final int _cursorIndexOfComponentsEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "components_esn");
      final int _cursorIndexOfSupportCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "support_cloud");
      final int _cursorIndexOfTaskConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "task_config");
      final TaskBean _result;
      // At most one row can carry a given id, so only the first cursor row is read. No match gives
      // null.
      if (_cursor.moveToFirst()) {
        _result = new TaskBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        final String _tmpDeviceEsn;
        if (_cursor.isNull(_cursorIndexOfDeviceEsn)) {
          _tmpDeviceEsn = null;
        } else {
          _tmpDeviceEsn = _cursor.getString(_cursorIndexOfDeviceEsn);
        }
        _result.setDeviceEsn(_tmpDeviceEsn);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _result.setDeviceType(_tmpDeviceType);
        final String _tmpSiteId;
        if (_cursor.isNull(_cursorIndexOfSiteId)) {
          _tmpSiteId = null;
        } else {
          _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
        }
        _result.setSiteId(_tmpSiteId);
        final String _tmpSiteName;
        if (_cursor.isNull(_cursorIndexOfSiteName)) {
          _tmpSiteName = null;
        } else {
          _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
        }
        _result.setSiteName(_tmpSiteName);
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _result.setCreatorId(_tmpCreatorId);
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _result.setCreatorName(_tmpCreatorName);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpResultAttach;
        if (_cursor.isNull(_cursorIndexOfResultAttach)) {
          _tmpResultAttach = null;
        } else {
          _tmpResultAttach = _cursor.getString(_cursorIndexOfResultAttach);
        }
        _result.setResultAttach(_tmpResultAttach);
        final String _tmpConfigAttach;
        if (_cursor.isNull(_cursorIndexOfConfigAttach)) {
          _tmpConfigAttach = null;
        } else {
          _tmpConfigAttach = _cursor.getString(_cursorIndexOfConfigAttach);
        }
        _result.setConfigAttach(_tmpConfigAttach);
        final String _tmpReportResultAttach;
        if (_cursor.isNull(_cursorIndexOfReportResultAttach)) {
          _tmpReportResultAttach = null;
        } else {
          _tmpReportResultAttach = _cursor.getString(_cursorIndexOfReportResultAttach);
        }
        _result.setReportResultAttach(_tmpReportResultAttach);
        final String _tmpReportConfigAttach;
        if (_cursor.isNull(_cursorIndexOfReportConfigAttach)) {
          _tmpReportConfigAttach = null;
        } else {
          _tmpReportConfigAttach = _cursor.getString(_cursorIndexOfReportConfigAttach);
        }
        _result.setReportConfigAttach(_tmpReportConfigAttach);
        final String _tmpReviewStatus;
        if (_cursor.isNull(_cursorIndexOfReviewStatus)) {
          _tmpReviewStatus = null;
        } else {
          _tmpReviewStatus = _cursor.getString(_cursorIndexOfReviewStatus);
        }
        _result.setReviewStatus(_tmpReviewStatus);
        final String _tmpReviewer;
        if (_cursor.isNull(_cursorIndexOfReviewer)) {
          _tmpReviewer = null;
        } else {
          _tmpReviewer = _cursor.getString(_cursorIndexOfReviewer);
        }
        _result.setReviewer(_tmpReviewer);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _result.setRemark(_tmpRemark);
        final String _tmpOperationLog;
        if (_cursor.isNull(_cursorIndexOfOperationLog)) {
          _tmpOperationLog = null;
        } else {
          _tmpOperationLog = _cursor.getString(_cursorIndexOfOperationLog);
        }
        _result.setOperationLog(_tmpOperationLog);
        final String _tmpCheckFilePath;
        if (_cursor.isNull(_cursorIndexOfCheckFilePath)) {
          _tmpCheckFilePath = null;
        } else {
          _tmpCheckFilePath = _cursor.getString(_cursorIndexOfCheckFilePath);
        }
        _result.setCheckFilePath(_tmpCheckFilePath);
        final String _tmpReportFilePath;
        if (_cursor.isNull(_cursorIndexOfReportFilePath)) {
          _tmpReportFilePath = null;
        } else {
          _tmpReportFilePath = _cursor.getString(_cursorIndexOfReportFilePath);
        }
        _result.setReportFilePath(_tmpReportFilePath);
        // Integers are turned back into booleans with != 0, so any nonzero stored value reads as
        // true. A row with check_submit 2, for instance, gives true, and 0 gives false.
        final boolean _tmpCheckSubmit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheckSubmit);
        _tmpCheckSubmit = _tmp != 0;
        _result.setCheckSubmit(_tmpCheckSubmit);
        final boolean _tmpReportSubmit;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReportSubmit);
        _tmpReportSubmit = _tmp_1 != 0;
        _result.setReportSubmit(_tmpReportSubmit);
        final boolean _tmpParallelSystem;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfParallelSystem);
        _tmpParallelSystem = _tmp_2 != 0;
        _result.setParallelSystem(_tmpParallelSystem);
        // parent_id and child_num are read as plain numbers without an isNull check, since the
        // bean fields are primitives and cannot hold null.
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        _result.setParentId(_tmpParentId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _result.setUserName(_tmpUserName);
        final String _tmpPdfPath;
        if (_cursor.isNull(_cursorIndexOfPdfPath)) {
          _tmpPdfPath = null;
        } else {
          _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
        }
        _result.setPdfPath(_tmpPdfPath);
        final int _tmpChildNum;
        _tmpChildNum = _cursor.getInt(_cursorIndexOfChildNum);
        _result.setChildNum(_tmpChildNum);
        final String _tmpTaskType;
        if (_cursor.isNull(_cursorIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
        }
        _result.setTaskType(_tmpTaskType);
        final String _tmpComponentsEsn;
        if (_cursor.isNull(_cursorIndexOfComponentsEsn)) {
          _tmpComponentsEsn = null;
        } else {
          _tmpComponentsEsn = _cursor.getString(_cursorIndexOfComponentsEsn);
        }
        _result.setComponentsEsn(_tmpComponentsEsn);
        final boolean _tmpSupportCloud;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSupportCloud);
        _tmpSupportCloud = _tmp_3 != 0;
        _result.setSupportCloud(_tmpSupportCloud);
        final String _tmpTaskConfig;
        if (_cursor.isNull(_cursorIndexOfTaskConfig)) {
          _tmpTaskConfig = null;
        } else {
          _tmpTaskConfig = _cursor.getString(_cursorIndexOfTaskConfig);
        }
        _result.setTaskConfig(_tmpTaskConfig);
      } else {
        // Returned when no row has that id, so callers must handle a null result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertTask(final TaskBean task) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the new row's id from the insert. When the bean's id was 0, nullif stored NULL,
      // and this value is the id the table assigned, which the caller would set on the bean to
      // update or delete it later.
      final long _result = taskInsertionAdapter.insertAndReturnId(task);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteTasksByType(final String taskType) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteTasksByTypeStatement.acquire();
    int _argIndex = 1;
    // A null taskType binds NULL. task_type = NULL matches nothing, so this call then deletes no
    // rows, even rows whose task_type is NULL.
    if (taskType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskType);
    }
    database.beginTransaction();
    try {
      // The deleted-row count is dropped. The transaction commits whether zero or many rows went.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteTasksByTypeStatement.release(_stmt);
    }
  }

  @Override
  public void deleteTempInfoByDeviceId(final String deviceId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteTempInfoByDeviceIdStatement.acquire();
    int _argIndex = 1;
    // A null deviceId is bound as NULL and deletes nothing, for the same SQL NULL reason as in
    // getTempInfoByDeviceId.
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    database.beginTransaction();
    try {
      // Removes every temp row with that device_id, not just the first, since the DELETE has no
      // LIMIT.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteTempInfoByDeviceIdStatement.release(_stmt);
    }
  }

  @Override
  public List<TaskBeanTempInfo> getAllTempInfos() {
    // No WHERE clause, so every task_temp_info row is returned, in no defined order.
    final String _sql = "SELECT * FROM task_temp_info";
    // Acquired with zero arguments because the SQL has no placeholders. It still has to be
    // released to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfCheckFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "check_file_path");
      final int _cursorIndexOfReportFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "report_file_path");
      // The list is pre-sized from the row count. An empty table yields an empty list, never null.
      final List<TaskBeanTempInfo> _result = new ArrayList<TaskBeanTempInfo>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row exactly once and
      // simply does not run on an empty cursor.
      while (_cursor.moveToNext()) {
        final TaskBeanTempInfo _item;
        _item = new TaskBeanTempInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpCheckFilePath;
        if (_cursor.isNull(_cursorIndexOfCheckFilePath)) {
          _tmpCheckFilePath = null;
        } else {
          _tmpCheckFilePath = _cursor.getString(_cursorIndexOfCheckFilePath);
        }
        _item.setCheckFilePath(_tmpCheckFilePath);
        final String _tmpReportFilePath;
        if (_cursor.isNull(_cursorIndexOfReportFilePath)) {
          _tmpReportFilePath = null;
        } else {
          _tmpReportFilePath = _cursor.getString(_cursorIndexOfReportFilePath);
        }
        _item.setReportFilePath(_tmpReportFilePath);
        // Each row gets its own new bean, so changes to one returned item never affect another.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TaskBean> getTasksByEsn(final String sn) {
    // Returns every task_info row with that device_esn. A null sn matches nothing and gives an
    // empty list. getTasksByDeviceEsn runs the same query.
    final String _sql = "SELECT * FROM task_info WHERE device_esn=(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sn);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "device_esn");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "site_name");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_id");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfResultAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "result_attach");
      final int _cursorIndexOfConfigAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "config_attach");
      final int _cursorIndexOfReportResultAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "report_result_attach");
      final int _cursorIndexOfReportConfigAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "report_config_attach");
      final int _cursorIndexOfReviewStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "review_status");
      final int _cursorIndexOfReviewer = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewer");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfOperationLog = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_log");
      final int _cursorIndexOfCheckFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "check_file_path");
      final int _cursorIndexOfReportFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "report_file_path");
      final int _cursorIndexOfCheckSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "check_submit");
      final int _cursorIndexOfReportSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submit");
      final int _cursorIndexOfParallelSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "parallel_system");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_path");
      final int _cursorIndexOfChildNum = CursorUtil.getColumnIndexOrThrow(_cursor, "child_num");
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_type");
      final int _cursorIndexOfComponentsEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "components_esn");
      final int _cursorIndexOfSupportCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "support_cloud");
      final int _cursorIndexOfTaskConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "task_config");
      // An empty list, not null, signals that no row carries this ESN.
      final List<TaskBean> _result = new ArrayList<TaskBean>(_cursor.getCount());
      // Each iteration builds one full TaskBean from the current row, reading all 32 columns by
      // the indexes looked up above.
      while (_cursor.moveToNext()) {
        final TaskBean _item;
        _item = new TaskBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpDeviceEsn;
        if (_cursor.isNull(_cursorIndexOfDeviceEsn)) {
          _tmpDeviceEsn = null;
        } else {
          _tmpDeviceEsn = _cursor.getString(_cursorIndexOfDeviceEsn);
        }
        _item.setDeviceEsn(_tmpDeviceEsn);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        final String _tmpSiteId;
        if (_cursor.isNull(_cursorIndexOfSiteId)) {
          _tmpSiteId = null;
        } else {
          _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
        }
        _item.setSiteId(_tmpSiteId);
        final String _tmpSiteName;
        if (_cursor.isNull(_cursorIndexOfSiteName)) {
          _tmpSiteName = null;
        } else {
          _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
        }
        _item.setSiteName(_tmpSiteName);
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _item.setCreatorId(_tmpCreatorId);
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _item.setCreatorName(_tmpCreatorName);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpResultAttach;
        if (_cursor.isNull(_cursorIndexOfResultAttach)) {
          _tmpResultAttach = null;
        } else {
          _tmpResultAttach = _cursor.getString(_cursorIndexOfResultAttach);
        }
        _item.setResultAttach(_tmpResultAttach);
        final String _tmpConfigAttach;
        if (_cursor.isNull(_cursorIndexOfConfigAttach)) {
          _tmpConfigAttach = null;
        } else {
          _tmpConfigAttach = _cursor.getString(_cursorIndexOfConfigAttach);
        }
        _item.setConfigAttach(_tmpConfigAttach);
        final String _tmpReportResultAttach;
        if (_cursor.isNull(_cursorIndexOfReportResultAttach)) {
          _tmpReportResultAttach = null;
        } else {
          _tmpReportResultAttach = _cursor.getString(_cursorIndexOfReportResultAttach);
        }
        _item.setReportResultAttach(_tmpReportResultAttach);
        final String _tmpReportConfigAttach;
        if (_cursor.isNull(_cursorIndexOfReportConfigAttach)) {
          _tmpReportConfigAttach = null;
        } else {
          _tmpReportConfigAttach = _cursor.getString(_cursorIndexOfReportConfigAttach);
        }
        _item.setReportConfigAttach(_tmpReportConfigAttach);
        final String _tmpReviewStatus;
        if (_cursor.isNull(_cursorIndexOfReviewStatus)) {
          _tmpReviewStatus = null;
        } else {
          _tmpReviewStatus = _cursor.getString(_cursorIndexOfReviewStatus);
        }
        _item.setReviewStatus(_tmpReviewStatus);
        final String _tmpReviewer;
        if (_cursor.isNull(_cursorIndexOfReviewer)) {
          _tmpReviewer = null;
        } else {
          _tmpReviewer = _cursor.getString(_cursorIndexOfReviewer);
        }
        _item.setReviewer(_tmpReviewer);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final String _tmpOperationLog;
        if (_cursor.isNull(_cursorIndexOfOperationLog)) {
          _tmpOperationLog = null;
        } else {
          _tmpOperationLog = _cursor.getString(_cursorIndexOfOperationLog);
        }
        _item.setOperationLog(_tmpOperationLog);
        final String _tmpCheckFilePath;
        if (_cursor.isNull(_cursorIndexOfCheckFilePath)) {
          _tmpCheckFilePath = null;
        } else {
          _tmpCheckFilePath = _cursor.getString(_cursorIndexOfCheckFilePath);
        }
        _item.setCheckFilePath(_tmpCheckFilePath);
        final String _tmpReportFilePath;
        if (_cursor.isNull(_cursorIndexOfReportFilePath)) {
          _tmpReportFilePath = null;
        } else {
          _tmpReportFilePath = _cursor.getString(_cursorIndexOfReportFilePath);
        }
        _item.setReportFilePath(_tmpReportFilePath);
        // Same 1-or-0 decoding as in the single-row readers: any nonzero check_submit reads as
        // true.
        final boolean _tmpCheckSubmit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheckSubmit);
        _tmpCheckSubmit = _tmp != 0;
        _item.setCheckSubmit(_tmpCheckSubmit);
        final boolean _tmpReportSubmit;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReportSubmit);
        _tmpReportSubmit = _tmp_1 != 0;
        _item.setReportSubmit(_tmpReportSubmit);
        final boolean _tmpParallelSystem;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfParallelSystem);
        _tmpParallelSystem = _tmp_2 != 0;
        _item.setParallelSystem(_tmpParallelSystem);
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _item.setUserName(_tmpUserName);
        final String _tmpPdfPath;
        if (_cursor.isNull(_cursorIndexOfPdfPath)) {
          _tmpPdfPath = null;
        } else {
          _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
        }
        _item.setPdfPath(_tmpPdfPath);
        final int _tmpChildNum;
        _tmpChildNum = _cursor.getInt(_cursorIndexOfChildNum);
        _item.setChildNum(_tmpChildNum);
        final String _tmpTaskType;
        if (_cursor.isNull(_cursorIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
        }
        _item.setTaskType(_tmpTaskType);
        final String _tmpComponentsEsn;
        if (_cursor.isNull(_cursorIndexOfComponentsEsn)) {
          _tmpComponentsEsn = null;
        } else {
          _tmpComponentsEsn = _cursor.getString(_cursorIndexOfComponentsEsn);
        }
        _item.setComponentsEsn(_tmpComponentsEsn);
        final boolean _tmpSupportCloud;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSupportCloud);
        _tmpSupportCloud = _tmp_3 != 0;
        _item.setSupportCloud(_tmpSupportCloud);
        final String _tmpTaskConfig;
        if (_cursor.isNull(_cursorIndexOfTaskConfig)) {
          _tmpTaskConfig = null;
        } else {
          _tmpTaskConfig = _cursor.getString(_cursorIndexOfTaskConfig);
        }
        _item.setTaskConfig(_tmpTaskConfig);
        // Rows are added in cursor order, which this SQL does not fix because it has no ORDER BY.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TaskBean> getPendingTasksByParentId(final long parentId) {
    // Selects children of a parent that have no review status yet. Rows where review_status is an
    // empty string are not NULL and so are left out. No ORDER BY, so the result order is not
    // defined.
    final String _sql = "SELECT * FROM task_info WHERE review_status is null AND parent_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // parentId is a primitive long, so it is always bound as a number and no null branch is
    // needed. Passing 0 matches rows whose parent_id was stored as 0.
    _statement.bindLong(_argIndex, parentId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "device_esn");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "site_name");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_id");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfResultAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "result_attach");
      final int _cursorIndexOfConfigAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "config_attach");
      final int _cursorIndexOfReportResultAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "report_result_attach");
      final int _cursorIndexOfReportConfigAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "report_config_attach");
      final int _cursorIndexOfReviewStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "review_status");
      final int _cursorIndexOfReviewer = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewer");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfOperationLog = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_log");
      final int _cursorIndexOfCheckFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "check_file_path");
      final int _cursorIndexOfReportFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "report_file_path");
      final int _cursorIndexOfCheckSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "check_submit");
      final int _cursorIndexOfReportSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submit");
      final int _cursorIndexOfParallelSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "parallel_system");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_path");
      final int _cursorIndexOfChildNum = CursorUtil.getColumnIndexOrThrow(_cursor, "child_num");
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_type");
      final int _cursorIndexOfComponentsEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "components_esn");
      final int _cursorIndexOfSupportCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "support_cloud");
      final int _cursorIndexOfTaskConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "task_config");
      // An empty list is returned when the parent has no child with a NULL review_status,
      // including when no row has that parent at all.
      final List<TaskBean> _result = new ArrayList<TaskBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TaskBean _item;
        _item = new TaskBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpDeviceEsn;
        if (_cursor.isNull(_cursorIndexOfDeviceEsn)) {
          _tmpDeviceEsn = null;
        } else {
          _tmpDeviceEsn = _cursor.getString(_cursorIndexOfDeviceEsn);
        }
        _item.setDeviceEsn(_tmpDeviceEsn);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        final String _tmpSiteId;
        if (_cursor.isNull(_cursorIndexOfSiteId)) {
          _tmpSiteId = null;
        } else {
          _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
        }
        _item.setSiteId(_tmpSiteId);
        final String _tmpSiteName;
        if (_cursor.isNull(_cursorIndexOfSiteName)) {
          _tmpSiteName = null;
        } else {
          _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
        }
        _item.setSiteName(_tmpSiteName);
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _item.setCreatorId(_tmpCreatorId);
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _item.setCreatorName(_tmpCreatorName);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpResultAttach;
        if (_cursor.isNull(_cursorIndexOfResultAttach)) {
          _tmpResultAttach = null;
        } else {
          _tmpResultAttach = _cursor.getString(_cursorIndexOfResultAttach);
        }
        _item.setResultAttach(_tmpResultAttach);
        final String _tmpConfigAttach;
        if (_cursor.isNull(_cursorIndexOfConfigAttach)) {
          _tmpConfigAttach = null;
        } else {
          _tmpConfigAttach = _cursor.getString(_cursorIndexOfConfigAttach);
        }
        _item.setConfigAttach(_tmpConfigAttach);
        final String _tmpReportResultAttach;
        if (_cursor.isNull(_cursorIndexOfReportResultAttach)) {
          _tmpReportResultAttach = null;
        } else {
          _tmpReportResultAttach = _cursor.getString(_cursorIndexOfReportResultAttach);
        }
        _item.setReportResultAttach(_tmpReportResultAttach);
        final String _tmpReportConfigAttach;
        if (_cursor.isNull(_cursorIndexOfReportConfigAttach)) {
          _tmpReportConfigAttach = null;
        } else {
          _tmpReportConfigAttach = _cursor.getString(_cursorIndexOfReportConfigAttach);
        }
        _item.setReportConfigAttach(_tmpReportConfigAttach);
        final String _tmpReviewStatus;
        if (_cursor.isNull(_cursorIndexOfReviewStatus)) {
          _tmpReviewStatus = null;
        } else {
          _tmpReviewStatus = _cursor.getString(_cursorIndexOfReviewStatus);
        }
        _item.setReviewStatus(_tmpReviewStatus);
        final String _tmpReviewer;
        if (_cursor.isNull(_cursorIndexOfReviewer)) {
          _tmpReviewer = null;
        } else {
          _tmpReviewer = _cursor.getString(_cursorIndexOfReviewer);
        }
        _item.setReviewer(_tmpReviewer);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final String _tmpOperationLog;
        if (_cursor.isNull(_cursorIndexOfOperationLog)) {
          _tmpOperationLog = null;
        } else {
          _tmpOperationLog = _cursor.getString(_cursorIndexOfOperationLog);
        }
        _item.setOperationLog(_tmpOperationLog);
        final String _tmpCheckFilePath;
        if (_cursor.isNull(_cursorIndexOfCheckFilePath)) {
          _tmpCheckFilePath = null;
        } else {
          _tmpCheckFilePath = _cursor.getString(_cursorIndexOfCheckFilePath);
        }
        _item.setCheckFilePath(_tmpCheckFilePath);
        final String _tmpReportFilePath;
        if (_cursor.isNull(_cursorIndexOfReportFilePath)) {
          _tmpReportFilePath = null;
        } else {
          _tmpReportFilePath = _cursor.getString(_cursorIndexOfReportFilePath);
        }
        _item.setReportFilePath(_tmpReportFilePath);
        final boolean _tmpCheckSubmit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheckSubmit);
        _tmpCheckSubmit = _tmp != 0;
        _item.setCheckSubmit(_tmpCheckSubmit);
        final boolean _tmpReportSubmit;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReportSubmit);
        _tmpReportSubmit = _tmp_1 != 0;
        _item.setReportSubmit(_tmpReportSubmit);
        final boolean _tmpParallelSystem;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfParallelSystem);
        _tmpParallelSystem = _tmp_2 != 0;
        _item.setParallelSystem(_tmpParallelSystem);
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _item.setUserName(_tmpUserName);
        final String _tmpPdfPath;
        if (_cursor.isNull(_cursorIndexOfPdfPath)) {
          _tmpPdfPath = null;
        } else {
          _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
        }
        _item.setPdfPath(_tmpPdfPath);
        final int _tmpChildNum;
        _tmpChildNum = _cursor.getInt(_cursorIndexOfChildNum);
        _item.setChildNum(_tmpChildNum);
        final String _tmpTaskType;
        if (_cursor.isNull(_cursorIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
        }
        _item.setTaskType(_tmpTaskType);
        final String _tmpComponentsEsn;
        if (_cursor.isNull(_cursorIndexOfComponentsEsn)) {
          _tmpComponentsEsn = null;
        } else {
          _tmpComponentsEsn = _cursor.getString(_cursorIndexOfComponentsEsn);
        }
        _item.setComponentsEsn(_tmpComponentsEsn);
        final boolean _tmpSupportCloud;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSupportCloud);
        _tmpSupportCloud = _tmp_3 != 0;
        _item.setSupportCloud(_tmpSupportCloud);
        final String _tmpTaskConfig;
        if (_cursor.isNull(_cursorIndexOfTaskConfig)) {
          _tmpTaskConfig = null;
        } else {
          _tmpTaskConfig = _cursor.getString(_cursorIndexOfTaskConfig);
        }
        _item.setTaskConfig(_tmpTaskConfig);
        _result.add(_item);
      }
      // Every row is copied into a bean before the cursor is closed in the finally block, so the
      // returned list stays usable afterwards.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertTasks(final List<TaskBean> task) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Inserts each bean in list order inside one transaction. If any insert throws, for example
      // on an id conflict under OR ABORT, none of the list is kept. The new row ids are not
      // returned.
      taskInsertionAdapter.insert(task);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public TaskBean getTaskById(final long id) {
    // Looks up one row by its numeric key. getTaskByDbId runs the same SQL but takes the key as a
    // String.
    final String _sql = "SELECT * FROM task_info WHERE id=(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound as a long, so the comparison with id is numeric. No null case exists because the
    // parameter is primitive.
    _statement.bindLong(_argIndex, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "device_esn");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "site_name");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_id");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfResultAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "result_attach");
      final int _cursorIndexOfConfigAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "config_attach");
      final int _cursorIndexOfReportResultAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "report_result_attach");
      final int _cursorIndexOfReportConfigAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "report_config_attach");
      final int _cursorIndexOfReviewStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "review_status");
      final int _cursorIndexOfReviewer = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewer");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfOperationLog = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_log");
      final int _cursorIndexOfCheckFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "check_file_path");
      final int _cursorIndexOfReportFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "report_file_path");
      final int _cursorIndexOfCheckSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "check_submit");
      final int _cursorIndexOfReportSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submit");
      final int _cursorIndexOfParallelSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "parallel_system");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_path");
      final int _cursorIndexOfChildNum = CursorUtil.getColumnIndexOrThrow(_cursor, "child_num");
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_type");
      final int _cursorIndexOfComponentsEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "components_esn");
      final int _cursorIndexOfSupportCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "support_cloud");
      final int _cursorIndexOfTaskConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "task_config");
      final TaskBean _result;
      // Reads only the first row. No match, for example an id that was deleted, gives null.
      if (_cursor.moveToFirst()) {
        _result = new TaskBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        final String _tmpDeviceEsn;
        if (_cursor.isNull(_cursorIndexOfDeviceEsn)) {
          _tmpDeviceEsn = null;
        } else {
          _tmpDeviceEsn = _cursor.getString(_cursorIndexOfDeviceEsn);
        }
        _result.setDeviceEsn(_tmpDeviceEsn);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _result.setDeviceType(_tmpDeviceType);
        final String _tmpSiteId;
        if (_cursor.isNull(_cursorIndexOfSiteId)) {
          _tmpSiteId = null;
        } else {
          _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
        }
        _result.setSiteId(_tmpSiteId);
        final String _tmpSiteName;
        if (_cursor.isNull(_cursorIndexOfSiteName)) {
          _tmpSiteName = null;
        } else {
          _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
        }
        _result.setSiteName(_tmpSiteName);
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _result.setCreatorId(_tmpCreatorId);
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _result.setCreatorName(_tmpCreatorName);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpResultAttach;
        if (_cursor.isNull(_cursorIndexOfResultAttach)) {
          _tmpResultAttach = null;
        } else {
          _tmpResultAttach = _cursor.getString(_cursorIndexOfResultAttach);
        }
        _result.setResultAttach(_tmpResultAttach);
        final String _tmpConfigAttach;
        if (_cursor.isNull(_cursorIndexOfConfigAttach)) {
          _tmpConfigAttach = null;
        } else {
          _tmpConfigAttach = _cursor.getString(_cursorIndexOfConfigAttach);
        }
        _result.setConfigAttach(_tmpConfigAttach);
        final String _tmpReportResultAttach;
        if (_cursor.isNull(_cursorIndexOfReportResultAttach)) {
          _tmpReportResultAttach = null;
        } else {
          _tmpReportResultAttach = _cursor.getString(_cursorIndexOfReportResultAttach);
        }
        _result.setReportResultAttach(_tmpReportResultAttach);
        final String _tmpReportConfigAttach;
        if (_cursor.isNull(_cursorIndexOfReportConfigAttach)) {
          _tmpReportConfigAttach = null;
        } else {
          _tmpReportConfigAttach = _cursor.getString(_cursorIndexOfReportConfigAttach);
        }
        _result.setReportConfigAttach(_tmpReportConfigAttach);
        final String _tmpReviewStatus;
        if (_cursor.isNull(_cursorIndexOfReviewStatus)) {
          _tmpReviewStatus = null;
        } else {
          _tmpReviewStatus = _cursor.getString(_cursorIndexOfReviewStatus);
        }
        _result.setReviewStatus(_tmpReviewStatus);
        final String _tmpReviewer;
        if (_cursor.isNull(_cursorIndexOfReviewer)) {
          _tmpReviewer = null;
        } else {
          _tmpReviewer = _cursor.getString(_cursorIndexOfReviewer);
        }
        _result.setReviewer(_tmpReviewer);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _result.setRemark(_tmpRemark);
        final String _tmpOperationLog;
        if (_cursor.isNull(_cursorIndexOfOperationLog)) {
          _tmpOperationLog = null;
        } else {
          _tmpOperationLog = _cursor.getString(_cursorIndexOfOperationLog);
        }
        _result.setOperationLog(_tmpOperationLog);
        final String _tmpCheckFilePath;
        if (_cursor.isNull(_cursorIndexOfCheckFilePath)) {
          _tmpCheckFilePath = null;
        } else {
          _tmpCheckFilePath = _cursor.getString(_cursorIndexOfCheckFilePath);
        }
        _result.setCheckFilePath(_tmpCheckFilePath);
        final String _tmpReportFilePath;
        if (_cursor.isNull(_cursorIndexOfReportFilePath)) {
          _tmpReportFilePath = null;
        } else {
          _tmpReportFilePath = _cursor.getString(_cursorIndexOfReportFilePath);
        }
        _result.setReportFilePath(_tmpReportFilePath);
        final boolean _tmpCheckSubmit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheckSubmit);
        _tmpCheckSubmit = _tmp != 0;
        _result.setCheckSubmit(_tmpCheckSubmit);
        final boolean _tmpReportSubmit;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReportSubmit);
        _tmpReportSubmit = _tmp_1 != 0;
        _result.setReportSubmit(_tmpReportSubmit);
        final boolean _tmpParallelSystem;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfParallelSystem);
        _tmpParallelSystem = _tmp_2 != 0;
        _result.setParallelSystem(_tmpParallelSystem);
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        _result.setParentId(_tmpParentId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _result.setUserName(_tmpUserName);
        final String _tmpPdfPath;
        if (_cursor.isNull(_cursorIndexOfPdfPath)) {
          _tmpPdfPath = null;
        } else {
          _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
        }
        _result.setPdfPath(_tmpPdfPath);
        final int _tmpChildNum;
        _tmpChildNum = _cursor.getInt(_cursorIndexOfChildNum);
        _result.setChildNum(_tmpChildNum);
        final String _tmpTaskType;
        if (_cursor.isNull(_cursorIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
        }
        _result.setTaskType(_tmpTaskType);
        final String _tmpComponentsEsn;
        if (_cursor.isNull(_cursorIndexOfComponentsEsn)) {
          _tmpComponentsEsn = null;
        } else {
          _tmpComponentsEsn = _cursor.getString(_cursorIndexOfComponentsEsn);
        }
        _result.setComponentsEsn(_tmpComponentsEsn);
        final boolean _tmpSupportCloud;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSupportCloud);
        _tmpSupportCloud = _tmp_3 != 0;
        _result.setSupportCloud(_tmpSupportCloud);
        final String _tmpTaskConfig;
        if (_cursor.isNull(_cursorIndexOfTaskConfig)) {
          _tmpTaskConfig = null;
        } else {
          _tmpTaskConfig = _cursor.getString(_cursorIndexOfTaskConfig);
        }
        _result.setTaskConfig(_tmpTaskConfig);
      } else {
        // The caller gets null instead of an exception when the id is unknown.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TaskBean> getTasksByParentId(final long parentId) {
    // Children of one parent, newest first by update_time. Values written through this class are
    // bound as text, and if stored as text, DESC compares them character by character, so a value
    // "9" would come before "10".
    final String _sql = "SELECT * FROM task_info WHERE parent_id=(?) ORDER BY update_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The primitive parentId is bound as a number, and no null branch is needed.
    _statement.bindLong(_argIndex, parentId);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "device_esn");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "site_name");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_id");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfResultAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "result_attach");
      final int _cursorIndexOfConfigAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "config_attach");
      final int _cursorIndexOfReportResultAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "report_result_attach");
      final int _cursorIndexOfReportConfigAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "report_config_attach");
      final int _cursorIndexOfReviewStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "review_status");
      final int _cursorIndexOfReviewer = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewer");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfOperationLog = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_log");
      final int _cursorIndexOfCheckFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "check_file_path");
      final int _cursorIndexOfReportFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "report_file_path");
      final int _cursorIndexOfCheckSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "check_submit");
      final int _cursorIndexOfReportSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submit");
      final int _cursorIndexOfParallelSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "parallel_system");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_path");
      final int _cursorIndexOfChildNum = CursorUtil.getColumnIndexOrThrow(_cursor, "child_num");
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_type");
      final int _cursorIndexOfComponentsEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "components_esn");
      final int _cursorIndexOfSupportCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "support_cloud");
      final int _cursorIndexOfTaskConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "task_config");
      // Pre-sized to the row count. A parent with no children yields an empty list.
      final List<TaskBean> _result = new ArrayList<TaskBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TaskBean _item;
        _item = new TaskBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpDeviceEsn;
        if (_cursor.isNull(_cursorIndexOfDeviceEsn)) {
          _tmpDeviceEsn = null;
        } else {
          _tmpDeviceEsn = _cursor.getString(_cursorIndexOfDeviceEsn);
        }
        _item.setDeviceEsn(_tmpDeviceEsn);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        final String _tmpSiteId;
        if (_cursor.isNull(_cursorIndexOfSiteId)) {
          _tmpSiteId = null;
        } else {
          _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
        }
        _item.setSiteId(_tmpSiteId);
        final String _tmpSiteName;
        if (_cursor.isNull(_cursorIndexOfSiteName)) {
          _tmpSiteName = null;
        } else {
          _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
        }
        _item.setSiteName(_tmpSiteName);
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _item.setCreatorId(_tmpCreatorId);
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _item.setCreatorName(_tmpCreatorName);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpResultAttach;
        if (_cursor.isNull(_cursorIndexOfResultAttach)) {
          _tmpResultAttach = null;
        } else {
          _tmpResultAttach = _cursor.getString(_cursorIndexOfResultAttach);
        }
        _item.setResultAttach(_tmpResultAttach);
        final String _tmpConfigAttach;
        if (_cursor.isNull(_cursorIndexOfConfigAttach)) {
          _tmpConfigAttach = null;
        } else {
          _tmpConfigAttach = _cursor.getString(_cursorIndexOfConfigAttach);
        }
        _item.setConfigAttach(_tmpConfigAttach);
        final String _tmpReportResultAttach;
        if (_cursor.isNull(_cursorIndexOfReportResultAttach)) {
          _tmpReportResultAttach = null;
        } else {
          _tmpReportResultAttach = _cursor.getString(_cursorIndexOfReportResultAttach);
        }
        _item.setReportResultAttach(_tmpReportResultAttach);
        final String _tmpReportConfigAttach;
        if (_cursor.isNull(_cursorIndexOfReportConfigAttach)) {
          _tmpReportConfigAttach = null;
        } else {
          _tmpReportConfigAttach = _cursor.getString(_cursorIndexOfReportConfigAttach);
        }
        _item.setReportConfigAttach(_tmpReportConfigAttach);
        final String _tmpReviewStatus;
        if (_cursor.isNull(_cursorIndexOfReviewStatus)) {
          _tmpReviewStatus = null;
        } else {
          _tmpReviewStatus = _cursor.getString(_cursorIndexOfReviewStatus);
        }
        _item.setReviewStatus(_tmpReviewStatus);
        final String _tmpReviewer;
        if (_cursor.isNull(_cursorIndexOfReviewer)) {
          _tmpReviewer = null;
        } else {
          _tmpReviewer = _cursor.getString(_cursorIndexOfReviewer);
        }
        _item.setReviewer(_tmpReviewer);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final String _tmpOperationLog;
        if (_cursor.isNull(_cursorIndexOfOperationLog)) {
          _tmpOperationLog = null;
        } else {
          _tmpOperationLog = _cursor.getString(_cursorIndexOfOperationLog);
        }
        _item.setOperationLog(_tmpOperationLog);
        final String _tmpCheckFilePath;
        if (_cursor.isNull(_cursorIndexOfCheckFilePath)) {
          _tmpCheckFilePath = null;
        } else {
          _tmpCheckFilePath = _cursor.getString(_cursorIndexOfCheckFilePath);
        }
        _item.setCheckFilePath(_tmpCheckFilePath);
        final String _tmpReportFilePath;
        if (_cursor.isNull(_cursorIndexOfReportFilePath)) {
          _tmpReportFilePath = null;
        } else {
          _tmpReportFilePath = _cursor.getString(_cursorIndexOfReportFilePath);
        }
        _item.setReportFilePath(_tmpReportFilePath);
        final boolean _tmpCheckSubmit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheckSubmit);
        _tmpCheckSubmit = _tmp != 0;
        _item.setCheckSubmit(_tmpCheckSubmit);
        final boolean _tmpReportSubmit;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReportSubmit);
        _tmpReportSubmit = _tmp_1 != 0;
        _item.setReportSubmit(_tmpReportSubmit);
        final boolean _tmpParallelSystem;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfParallelSystem);
        _tmpParallelSystem = _tmp_2 != 0;
        _item.setParallelSystem(_tmpParallelSystem);
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _item.setUserName(_tmpUserName);
        final String _tmpPdfPath;
        if (_cursor.isNull(_cursorIndexOfPdfPath)) {
          _tmpPdfPath = null;
        } else {
          _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
        }
        _item.setPdfPath(_tmpPdfPath);
        final int _tmpChildNum;
        _tmpChildNum = _cursor.getInt(_cursorIndexOfChildNum);
        _item.setChildNum(_tmpChildNum);
        final String _tmpTaskType;
        if (_cursor.isNull(_cursorIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
        }
        _item.setTaskType(_tmpTaskType);
        final String _tmpComponentsEsn;
        if (_cursor.isNull(_cursorIndexOfComponentsEsn)) {
          _tmpComponentsEsn = null;
        } else {
          _tmpComponentsEsn = _cursor.getString(_cursorIndexOfComponentsEsn);
        }
        _item.setComponentsEsn(_tmpComponentsEsn);
        final boolean _tmpSupportCloud;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSupportCloud);
        _tmpSupportCloud = _tmp_3 != 0;
        _item.setSupportCloud(_tmpSupportCloud);
        final String _tmpTaskConfig;
        if (_cursor.isNull(_cursorIndexOfTaskConfig)) {
          _tmpTaskConfig = null;
        } else {
          _tmpTaskConfig = _cursor.getString(_cursorIndexOfTaskConfig);
        }
        _item.setTaskConfig(_tmpTaskConfig);
        _result.add(_item);
      }
      // The list keeps the update_time DESC order from the SQL, since rows are added as the cursor
      // returns them.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TaskBean getTaskByDeviceId(final String devid) {
    // Matches on device_id and returns only the first hit. With several rows sharing a device_id,
    // which one is returned is not defined, since there is no ORDER BY.
    final String _sql = "SELECT * FROM task_info WHERE device_id=(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null devid is bound as NULL and matches nothing, so the method returns null, even for rows
    // whose device_id is NULL.
    if (devid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devid);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "device_esn");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "site_name");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_id");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfResultAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "result_attach");
      final int _cursorIndexOfConfigAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "config_attach");
      final int _cursorIndexOfReportResultAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "report_result_attach");
      final int _cursorIndexOfReportConfigAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "report_config_attach");
      final int _cursorIndexOfReviewStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "review_status");
      final int _cursorIndexOfReviewer = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewer");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfOperationLog = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_log");
      final int _cursorIndexOfCheckFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "check_file_path");
      final int _cursorIndexOfReportFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "report_file_path");
      final int _cursorIndexOfCheckSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "check_submit");
      final int _cursorIndexOfReportSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submit");
      final int _cursorIndexOfParallelSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "parallel_system");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_path");
      final int _cursorIndexOfChildNum = CursorUtil.getColumnIndexOrThrow(_cursor, "child_num");
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_type");
      final int _cursorIndexOfComponentsEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "components_esn");
      final int _cursorIndexOfSupportCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "support_cloud");
      final int _cursorIndexOfTaskConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "task_config");
      final TaskBean _result;
      // Only the first matching row is turned into a bean; any further matches are skipped.
      if (_cursor.moveToFirst()) {
        _result = new TaskBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result.setDeviceId(_tmpDeviceId);
        final String _tmpDeviceEsn;
        if (_cursor.isNull(_cursorIndexOfDeviceEsn)) {
          _tmpDeviceEsn = null;
        } else {
          _tmpDeviceEsn = _cursor.getString(_cursorIndexOfDeviceEsn);
        }
        _result.setDeviceEsn(_tmpDeviceEsn);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _result.setDeviceType(_tmpDeviceType);
        final String _tmpSiteId;
        if (_cursor.isNull(_cursorIndexOfSiteId)) {
          _tmpSiteId = null;
        } else {
          _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
        }
        _result.setSiteId(_tmpSiteId);
        final String _tmpSiteName;
        if (_cursor.isNull(_cursorIndexOfSiteName)) {
          _tmpSiteName = null;
        } else {
          _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
        }
        _result.setSiteName(_tmpSiteName);
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _result.setCreatorId(_tmpCreatorId);
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _result.setCreatorName(_tmpCreatorName);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpResultAttach;
        if (_cursor.isNull(_cursorIndexOfResultAttach)) {
          _tmpResultAttach = null;
        } else {
          _tmpResultAttach = _cursor.getString(_cursorIndexOfResultAttach);
        }
        _result.setResultAttach(_tmpResultAttach);
        final String _tmpConfigAttach;
        if (_cursor.isNull(_cursorIndexOfConfigAttach)) {
          _tmpConfigAttach = null;
        } else {
          _tmpConfigAttach = _cursor.getString(_cursorIndexOfConfigAttach);
        }
        _result.setConfigAttach(_tmpConfigAttach);
        final String _tmpReportResultAttach;
        if (_cursor.isNull(_cursorIndexOfReportResultAttach)) {
          _tmpReportResultAttach = null;
        } else {
          _tmpReportResultAttach = _cursor.getString(_cursorIndexOfReportResultAttach);
        }
        _result.setReportResultAttach(_tmpReportResultAttach);
        final String _tmpReportConfigAttach;
        if (_cursor.isNull(_cursorIndexOfReportConfigAttach)) {
          _tmpReportConfigAttach = null;
        } else {
          _tmpReportConfigAttach = _cursor.getString(_cursorIndexOfReportConfigAttach);
        }
        _result.setReportConfigAttach(_tmpReportConfigAttach);
        final String _tmpReviewStatus;
        if (_cursor.isNull(_cursorIndexOfReviewStatus)) {
          _tmpReviewStatus = null;
        } else {
          _tmpReviewStatus = _cursor.getString(_cursorIndexOfReviewStatus);
        }
        _result.setReviewStatus(_tmpReviewStatus);
        final String _tmpReviewer;
        if (_cursor.isNull(_cursorIndexOfReviewer)) {
          _tmpReviewer = null;
        } else {
          _tmpReviewer = _cursor.getString(_cursorIndexOfReviewer);
        }
        _result.setReviewer(_tmpReviewer);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _result.setRemark(_tmpRemark);
        final String _tmpOperationLog;
        if (_cursor.isNull(_cursorIndexOfOperationLog)) {
          _tmpOperationLog = null;
        } else {
          _tmpOperationLog = _cursor.getString(_cursorIndexOfOperationLog);
        }
        _result.setOperationLog(_tmpOperationLog);
        final String _tmpCheckFilePath;
        if (_cursor.isNull(_cursorIndexOfCheckFilePath)) {
          _tmpCheckFilePath = null;
        } else {
          _tmpCheckFilePath = _cursor.getString(_cursorIndexOfCheckFilePath);
        }
        _result.setCheckFilePath(_tmpCheckFilePath);
        final String _tmpReportFilePath;
        if (_cursor.isNull(_cursorIndexOfReportFilePath)) {
          _tmpReportFilePath = null;
        } else {
          _tmpReportFilePath = _cursor.getString(_cursorIndexOfReportFilePath);
        }
        _result.setReportFilePath(_tmpReportFilePath);
        final boolean _tmpCheckSubmit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheckSubmit);
        _tmpCheckSubmit = _tmp != 0;
        _result.setCheckSubmit(_tmpCheckSubmit);
        final boolean _tmpReportSubmit;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReportSubmit);
        _tmpReportSubmit = _tmp_1 != 0;
        _result.setReportSubmit(_tmpReportSubmit);
        final boolean _tmpParallelSystem;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfParallelSystem);
        _tmpParallelSystem = _tmp_2 != 0;
        _result.setParallelSystem(_tmpParallelSystem);
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        _result.setParentId(_tmpParentId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _result.setUserName(_tmpUserName);
        final String _tmpPdfPath;
        if (_cursor.isNull(_cursorIndexOfPdfPath)) {
          _tmpPdfPath = null;
        } else {
          _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
        }
        _result.setPdfPath(_tmpPdfPath);
        final int _tmpChildNum;
        _tmpChildNum = _cursor.getInt(_cursorIndexOfChildNum);
        _result.setChildNum(_tmpChildNum);
        final String _tmpTaskType;
        if (_cursor.isNull(_cursorIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
        }
        _result.setTaskType(_tmpTaskType);
        final String _tmpComponentsEsn;
        if (_cursor.isNull(_cursorIndexOfComponentsEsn)) {
          _tmpComponentsEsn = null;
        } else {
          _tmpComponentsEsn = _cursor.getString(_cursorIndexOfComponentsEsn);
        }
        _result.setComponentsEsn(_tmpComponentsEsn);
        final boolean _tmpSupportCloud;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSupportCloud);
        _tmpSupportCloud = _tmp_3 != 0;
        _result.setSupportCloud(_tmpSupportCloud);
        final String _tmpTaskConfig;
        if (_cursor.isNull(_cursorIndexOfTaskConfig)) {
          _tmpTaskConfig = null;
        } else {
          _tmpTaskConfig = _cursor.getString(_cursorIndexOfTaskConfig);
        }
        _result.setTaskConfig(_tmpTaskConfig);
      } else {
        // Returned when no row carries that device_id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteTask(final TaskBean taskBean) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Deletes by the bean's id only, inside a transaction. A bean for an id that does not exist
      // deletes nothing and the call still returns normally.
      taskDeletionAdapter.handle(taskBean);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<TaskBean> getTasksByDeviceEsn(final String devEsn) {
    // Same SELECT as getTasksByEsn, matching device_esn exactly. Rows with a NULL ESN are never
    // returned, even for a null argument.
    final String _sql = "SELECT * FROM task_info WHERE device_esn=(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (devEsn == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devEsn);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "device_esn");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
      final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "site_name");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_id");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_name");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfResultAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "result_attach");
      final int _cursorIndexOfConfigAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "config_attach");
      final int _cursorIndexOfReportResultAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "report_result_attach");
      final int _cursorIndexOfReportConfigAttach = CursorUtil.getColumnIndexOrThrow(_cursor, "report_config_attach");
      final int _cursorIndexOfReviewStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "review_status");
      final int _cursorIndexOfReviewer = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewer");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfOperationLog = CursorUtil.getColumnIndexOrThrow(_cursor, "operation_log");
      final int _cursorIndexOfCheckFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "check_file_path");
      final int _cursorIndexOfReportFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "report_file_path");
      final int _cursorIndexOfCheckSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "check_submit");
      final int _cursorIndexOfReportSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "report_submit");
      final int _cursorIndexOfParallelSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "parallel_system");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfPdfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pdf_path");
      final int _cursorIndexOfChildNum = CursorUtil.getColumnIndexOrThrow(_cursor, "child_num");
      final int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, "task_type");
      final int _cursorIndexOfComponentsEsn = CursorUtil.getColumnIndexOrThrow(_cursor, "components_esn");
      final int _cursorIndexOfSupportCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "support_cloud");
      final int _cursorIndexOfTaskConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "task_config");
      // An empty list is the result when no row has this ESN.
      final List<TaskBean> _result = new ArrayList<TaskBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TaskBean _item;
        _item = new TaskBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpDeviceEsn;
        if (_cursor.isNull(_cursorIndexOfDeviceEsn)) {
          _tmpDeviceEsn = null;
        } else {
          _tmpDeviceEsn = _cursor.getString(_cursorIndexOfDeviceEsn);
        }
        _item.setDeviceEsn(_tmpDeviceEsn);
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        _item.setDeviceType(_tmpDeviceType);
        final String _tmpSiteId;
        if (_cursor.isNull(_cursorIndexOfSiteId)) {
          _tmpSiteId = null;
        } else {
          _tmpSiteId = _cursor.getString(_cursorIndexOfSiteId);
        }
        _item.setSiteId(_tmpSiteId);
        final String _tmpSiteName;
        if (_cursor.isNull(_cursorIndexOfSiteName)) {
          _tmpSiteName = null;
        } else {
          _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
        }
        _item.setSiteName(_tmpSiteName);
        final String _tmpCreatorId;
        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
          _tmpCreatorId = null;
        } else {
          _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
        }
        _item.setCreatorId(_tmpCreatorId);
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        _item.setCreatorName(_tmpCreatorName);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
        }
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpResultAttach;
        if (_cursor.isNull(_cursorIndexOfResultAttach)) {
          _tmpResultAttach = null;
        } else {
          _tmpResultAttach = _cursor.getString(_cursorIndexOfResultAttach);
        }
        _item.setResultAttach(_tmpResultAttach);
        final String _tmpConfigAttach;
        if (_cursor.isNull(_cursorIndexOfConfigAttach)) {
          _tmpConfigAttach = null;
        } else {
          _tmpConfigAttach = _cursor.getString(_cursorIndexOfConfigAttach);
        }
        _item.setConfigAttach(_tmpConfigAttach);
        final String _tmpReportResultAttach;
        if (_cursor.isNull(_cursorIndexOfReportResultAttach)) {
          _tmpReportResultAttach = null;
        } else {
          _tmpReportResultAttach = _cursor.getString(_cursorIndexOfReportResultAttach);
        }
        _item.setReportResultAttach(_tmpReportResultAttach);
        final String _tmpReportConfigAttach;
        if (_cursor.isNull(_cursorIndexOfReportConfigAttach)) {
          _tmpReportConfigAttach = null;
        } else {
          _tmpReportConfigAttach = _cursor.getString(_cursorIndexOfReportConfigAttach);
        }
        _item.setReportConfigAttach(_tmpReportConfigAttach);
        final String _tmpReviewStatus;
        if (_cursor.isNull(_cursorIndexOfReviewStatus)) {
          _tmpReviewStatus = null;
        } else {
          _tmpReviewStatus = _cursor.getString(_cursorIndexOfReviewStatus);
        }
        _item.setReviewStatus(_tmpReviewStatus);
        final String _tmpReviewer;
        if (_cursor.isNull(_cursorIndexOfReviewer)) {
          _tmpReviewer = null;
        } else {
          _tmpReviewer = _cursor.getString(_cursorIndexOfReviewer);
        }
        _item.setReviewer(_tmpReviewer);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        _item.setRemark(_tmpRemark);
        final String _tmpOperationLog;
        if (_cursor.isNull(_cursorIndexOfOperationLog)) {
          _tmpOperationLog = null;
        } else {
          _tmpOperationLog = _cursor.getString(_cursorIndexOfOperationLog);
        }
        _item.setOperationLog(_tmpOperationLog);
        final String _tmpCheckFilePath;
        if (_cursor.isNull(_cursorIndexOfCheckFilePath)) {
          _tmpCheckFilePath = null;
        } else {
          _tmpCheckFilePath = _cursor.getString(_cursorIndexOfCheckFilePath);
        }
        _item.setCheckFilePath(_tmpCheckFilePath);
        final String _tmpReportFilePath;
        if (_cursor.isNull(_cursorIndexOfReportFilePath)) {
          _tmpReportFilePath = null;
        } else {
          _tmpReportFilePath = _cursor.getString(_cursorIndexOfReportFilePath);
        }
        _item.setReportFilePath(_tmpReportFilePath);
        final boolean _tmpCheckSubmit;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheckSubmit);
        _tmpCheckSubmit = _tmp != 0;
        _item.setCheckSubmit(_tmpCheckSubmit);
        final boolean _tmpReportSubmit;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReportSubmit);
        _tmpReportSubmit = _tmp_1 != 0;
        _item.setReportSubmit(_tmpReportSubmit);
        final boolean _tmpParallelSystem;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfParallelSystem);
        _tmpParallelSystem = _tmp_2 != 0;
        _item.setParallelSystem(_tmpParallelSystem);
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _item.setUserName(_tmpUserName);
        final String _tmpPdfPath;
        if (_cursor.isNull(_cursorIndexOfPdfPath)) {
          _tmpPdfPath = null;
        } else {
          _tmpPdfPath = _cursor.getString(_cursorIndexOfPdfPath);
        }
        _item.setPdfPath(_tmpPdfPath);
        final int _tmpChildNum;
        _tmpChildNum = _cursor.getInt(_cursorIndexOfChildNum);
        _item.setChildNum(_tmpChildNum);
        final String _tmpTaskType;
        if (_cursor.isNull(_cursorIndexOfTaskType)) {
          _tmpTaskType = null;
        } else {
          _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
        }
        _item.setTaskType(_tmpTaskType);
        final String _tmpComponentsEsn;
        if (_cursor.isNull(_cursorIndexOfComponentsEsn)) {
          _tmpComponentsEsn = null;
        } else {
          _tmpComponentsEsn = _cursor.getString(_cursorIndexOfComponentsEsn);
        }
        _item.setComponentsEsn(_tmpComponentsEsn);
        final boolean _tmpSupportCloud;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSupportCloud);
        _tmpSupportCloud = _tmp_3 != 0;
        _item.setSupportCloud(_tmpSupportCloud);
        final String _tmpTaskConfig;
        if (_cursor.isNull(_cursorIndexOfTaskConfig)) {
          _tmpTaskConfig = null;
        } else {
          _tmpTaskConfig = _cursor.getString(_cursorIndexOfTaskConfig);
        }
        _item.setTaskConfig(_tmpTaskConfig);
        _result.add(_item);
      }
      // Returns every matching row as its own new TaskBean, in cursor order.
      return _result;
    } finally {
      // Closing the cursor here and releasing the query next returns the pooled query even when
      // copying a row threw.
      _cursor.close();
      _statement.release();
    }
  }
}
