/*
 * Builds a new mutable raw ArrayList whose only element is the given string, null included.
 */
package app.configuration.functions;

import java.util.ArrayList;

public final class StringListUtil {
    /**
     * 将字符串放入新建的列表中。
     *
     * @param string 要添加的元素
     * @return 只含该元素的列表
     */
    public static ArrayList newList(String string) {
        ArrayList list = new ArrayList<>();
        list.add(string);
        return list;
    }
}
