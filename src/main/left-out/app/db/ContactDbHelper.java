// The parts of app/db/ContactDbHelper.java (src/main/java) that are library internals which the obfuscated
// build merged into this class and that were dropped rather than pointed at a real library equivalent: the
// obfuscated library interfaces it implemented (their a() and c(View) stand in the source file without
// @Override) and kotlinx.coroutines' job-state constants (lf.l0_2 is the job's empty state). No library jar
// has these names, so they can't compile; kept here as the first commit had them, not compiled. The database
// helpers and the helpers now backed by the real libraries stand in the source file.
package app.db;

/**
 * The helper implements these interfaces itself, so this one object can be passed wherever any of
 * them is expected.
 */
public class ContactDbHelper implements dc.b_2, m0.p0_2, sf.m_2, za.e_2, zf.u_2 {
    // ...
    public static final lf.l0_2 FALSE_RESULT = new lf.l0_2(false);
    /**
     * Both constants are created once, when the class loads, and every user shares them. They
     * differ only in the boolean passed to the constructor.
     */
    public static final lf.l0_2 TRUE_RESULT = new lf.l0_2(true);
    // ...
}
