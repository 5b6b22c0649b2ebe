// Stand-in for the Google Mobile Ads SDK (not served here): the mediation adapter creator (none here).
package x3;

public final class lu {
}
