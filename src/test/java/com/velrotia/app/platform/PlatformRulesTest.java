/*
 * Plain JUnit checks of small platform rules, run without an Android runtime. They cover
 * BaseResponse success codes, TaskBean status and type mapping, the TaskConfigInfo round trip,
 * EntityHelper's enum-text parsing, Request login flags, once-only creation in SingletonSupplier
 * and CacheMetadataReader, and role checks in UserPermissionInfo. Each test builds its own
 * objects, so the tests share no state and can run in any order.
 */
package com.velrotia.app.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velrotia.app.platform.commissioningmanager.bean.TaskBean;
import com.velrotia.app.platform.commissioningmanager.bean.TaskConfigInfo;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.SingletonSupplier;
import com.velrotia.app.platform.common.client.Request;
import com.velrotia.app.platform.database.live.entity.EntityHelper;
import com.velrotia.app.platform.model.AlarmInfo;
import com.velrotia.app.platform.model.CacheMetadataReader;
import com.velrotia.app.platform.usermanager.userpermission.UserPermissionInfo;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Rules of the platform beans that the services and screens rely on.
 */
public class PlatformRulesTest {
    @Test
    public void responseIsSuccessfulOnlyWithCodeZero() {
        // The setting services build "new BaseResponse()" and set a code only when the device refuses.
        assertTrue(new BaseResponse<String>().isSuccess());
        // fail() without a message gives a failing code. Success depends on the code alone: the
        // last two lines use the same data with codes 0 and -50 and get opposite results.
        assertFalse(BaseResponse.fail().isSuccess());
        assertTrue(BaseResponse.succeed("x").isSuccess());
        assertEquals("x", new BaseResponse<>("x").getData());
        BaseResponse<String> failed = BaseResponse.fail("no device");
        assertFalse(failed.isSuccess());
        assertEquals("no device", failed.getMsg());
        assertTrue(new BaseResponse<>(0, "copied", Boolean.TRUE).isSuccess());
        assertFalse(new BaseResponse<>(-50, "", Boolean.TRUE).isSuccess());
    }

    @Test
    public void taskStatusAndTypeFollowTheStoredStrings() {
        TaskBean task = new TaskBean();
        // A task that was never submitted for review is still going on.
        assertSame(TaskBean.Status.ON_GOING, task.taskStatus());
        // A new task also defaults to the POWER_ON type and a parent id of -1.
        assertSame(TaskBean.TaskType.POWER_ON, task.taskType());
        assertEquals(-1, task.getParentId());
        task.setReviewStatus(TaskBean.Status.REJECTED.getStatus());
        task.setTaskType(TaskBean.TaskType.REPLACE.getType());
        assertSame(TaskBean.Status.REJECTED, task.getTaskStatus());
        assertSame(TaskBean.TaskType.REPLACE, task.getTaskTypeEnum());
        // A review status that names no Status falls back to ON_GOING instead of failing.
        task.setReviewStatus("unknown");
        assertSame(TaskBean.Status.ON_GOING, task.taskStatus());
    }

    @Test
    public void childTaskConfigRestoresItsParent() {
        TaskBean parent = new TaskBean();
        parent.setDeviceEsn("Multi0001");
        parent.setDeviceType("UPS5000");
        parent.setSiteId("site-1");
        parent.setSiteName("Site one");
        parent.setTaskType(TaskBean.TaskType.POWER_ON.getType());
        parent.setChildNum(3);
        parent.setParallelSystem(true);
        parent.setSupportCloud(true);
        TaskBean child = new TaskBean();
        child.setName("index2");
        child.setUserName("engineer");
        child.setCreateTime("2024-01-01 08:00:00");

        // The device, site and parallel settings come from the parent, and the name, user and
        // creation time come from the child; convertTaskBean rebuilds a TaskBean that holds both.
        TaskConfigInfo config = TaskConfigInfo.buildTaskConfig(parent, child);
        assertEquals("index2", config.getTaskName());
        TaskBean restored = config.convertTaskBean(child);
        assertEquals("Multi0001", restored.getDeviceEsn());
        assertEquals("UPS5000", restored.getDeviceType());
        assertEquals("site-1", restored.getSiteId());
        assertEquals(3, restored.getChildNum());
        assertTrue(restored.isParallelSystem());
        assertTrue(restored.isSupportCloud());
        assertEquals("engineer", restored.getUserName());
        assertEquals("2024-01-01 08:00:00", restored.getCreateTime());
    }

    @Test
    public void enumTextBecomesOrderedIdToNameMap() {
        // Each [id=name] pair becomes an entry, in text order. [bad] has no '=' and is skipped, so
        // the keys come out as 1, 0, 2 and are not sorted.
        LinkedHashMap<String, String> map = EntityHelper.getEnumMap("[1=DO1][0=None][bad][2=DO2]");
        assertEquals(Arrays.asList("1", "0", "2"), Arrays.asList(map.keySet().toArray()));
        assertEquals("None", map.get("0"));
        assertEquals("DO2", map.get("2"));
        // Null, or text without brackets, gives an empty map rather than null.
        assertTrue(EntityHelper.getEnumMap(null).isEmpty());
        assertTrue(EntityHelper.getEnumMap("no brackets").isEmpty());
    }

    @Test
    public void onlyLoginPassesAReconnectAndOnlyLogoutClearsTheQueue() {
        // The three requests differ in their command bytes. Login must not itself wait for a login
        // while the other two must, and only logout clears the queue.
        Request login = new Request(new byte[] {0x00, 0x04}, null, null);
        Request logout = new Request(new byte[] {0x0F, 0x02}, null, new byte[] {0});
        Request query = new Request(new byte[] {0x03, 0x06}, new byte[] {1, 2}, new byte[] {9});
        assertFalse(login.isNeedLogin());
        assertTrue(logout.isNeedLogin());
        assertTrue(query.isNeedLogin());
        assertTrue(logout.isNeedLogoutAndClear());
        assertFalse(query.isNeedLogoutAndClear());
        // A null params argument reads back as an empty array.
        assertEquals(0, login.getParams().length);
    }

    @Test
    public void singletonSupplierCreatesOnceAcrossThreads() throws InterruptedException {
        AtomicInteger created = new AtomicInteger();
        // The factory counts its calls, so the check below can see whether the value was built
        // more than once.
        SingletonSupplier<Object> supplier = new SingletonSupplier<>(() -> {
            created.incrementAndGet();
            return new Object();
        });
        // Eight threads call get() at about the same time, and the latch makes the main thread
        // wait until all of them have stored what they saw.
        CountDownLatch done = new CountDownLatch(8);
        Object[] seen = new Object[8];
        for (int i = 0; i < 8; i++) {
            int index = i;
            new Thread(() -> {
                seen[index] = supplier.get();
                done.countDown();
            }).start();
        }
        // await also makes each thread's write to seen visible here, so the array can be read
        // without further locking.
        done.await();
        assertEquals(1, created.get());
        for (Object value : seen) {
            assertSame(seen[0], value);
        }
    }

    @Test
    public void alarmMetadataIsReadOnce() {
        AtomicInteger reads = new AtomicInteger();
        Map<Integer, AlarmInfo> infos = new HashMap<>();
        // The loader runs on the first getAlarmInfo call and its map is kept; the second call
        // returns the same map without a second read.
        CacheMetadataReader reader = new CacheMetadataReader(() -> {
            reads.incrementAndGet();
            return infos;
        });
        assertSame(infos, reader.getAlarmInfo());
        assertSame(infos, reader.getAlarmInfo());
        assertEquals(1, reads.get());
    }

    @Test
    public void permissionNeedsOneOfTheDeclaredRoles() {
        // Roles are given as strings and a match on any one of them passes; an unlisted role, a
        // null role and an empty role list all fail here.
        UserPermissionInfo info = new UserPermissionInfo("ipd", Arrays.asList("3", "5"), null);
        assertTrue(info.havePermissionByRole("5"));
        assertFalse(info.havePermissionByRole("1"));
        assertFalse(info.havePermissionByRole(null));
        assertFalse(new UserPermissionInfo("ipd", Collections.emptyList(), null).havePermissionByRole("3"));
    }
}
