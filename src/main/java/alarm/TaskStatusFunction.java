/*
 * Returns a TaskBean's status through getTaskStatus, as an untyped java.util.function.Function;
 * other argument types fail the cast.
 */
package alarm;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;

/** lambda 样式 Function 类 */
    public final class TaskStatusFunction implements java.util.function.Function {
        public TaskStatusFunction() {
        }

        @Override
		public final Object apply(Object obj) {
			return (((TaskBean) obj).getTaskStatus());
    }
    
}
