/*
 * Keeps one process-wide MenstruationRecord. getOrCreate creates it from the given builder and id
 * on the first call and returns it unchanged afterwards. setRecordId is the only added way to
 * change its id.
 */
package app.calendar.data;

/**
 * 共享单例记录；首次调用时由 builder 创建，之后返回同一实例。
 */
public class SharedMenstruationRecord extends MenstruationRecord {

    public SharedMenstruationRecord(int menstruationRecordId,
                                    MenstruationRecordBuilder menstruationRecordBuilder) {
        super(menstruationRecordId, menstruationRecordBuilder);
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    /**
     * Public and static, so code can also read or replace the instance directly without going
     * through getOrCreate.
     */
    public static SharedMenstruationRecord instance;

    public static SharedMenstruationRecord getOrCreate(int menstruationRecordId,
                                                       MenstruationRecordBuilder menstruationRecordBuilder) {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, ensures that two threads racing on the first call still create just one instance.
        if (instance == null) {
            synchronized (SharedMenstruationRecord.class) {
                if (instance == null) {
                    instance = new SharedMenstruationRecord(menstruationRecordId,
                            menstruationRecordBuilder);
                }
            }
        }
        return instance;
    }
}
