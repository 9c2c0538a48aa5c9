package app.cert;

import java.util.HashSet;
import java.util.Set;

/**
 * 摘要算法白名单类
 * 用于维护和验证被允许使用的消息摘要算法列表。
 *
 */
public class DigestAlgorithmWhitelist {
    /**
     * Filled once per instance by the constructor. isAllowed only reads it.
     */
    public final Set<DigestAlgorithm> allowedDigests = new HashSet<>();

    /**
     * 构造函数，初始化摘要算法白名单。
     * 根据枚举值中的算法类型将算法添加到集合中。
     */
    public DigestAlgorithmWhitelist() {
        // 遍历所有定义的摘要算法，根据其类型将其添加到已授权集合中。
        for (DigestAlgorithm digest : DigestAlgorithm.values()) {
            // Only SHA256, SHA384 and SHA512 are admitted. Every other algorithm is left out.
            switch (digest) {
                case SHA256, SHA384, SHA512 -> // 若算法类型为此类范围之内，则将其加入允许列表
                        allowedDigests.add(digest);
                default -> {
                    // 不满足条件的算法不添加到允许列表中。
                }
            }
        }
    }

    /**
     * 判断给定的消息摘要算法是否被允许使用。
     *
     * @param digestAlgorithm 需要检查的消息摘要算法枚举实例。
     * @return 如果指定的摘要算法在允许列表中则返回true；否则返回false。
     */
    public boolean isAllowed(DigestAlgorithm digestAlgorithm) {
        // 检查指定的摘要算法是否被列入允许的列表内。
        return allowedDigests.contains(digestAlgorithm);
    }
}
