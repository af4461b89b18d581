/*
 * Holds one custom permission name as a string constant.
 */
package cn.com.jalrenia.basketball;

public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN = "cn.com.jalrenia.basketball.openadsdk.permission.TT_PANGOLIN";
    }
}
