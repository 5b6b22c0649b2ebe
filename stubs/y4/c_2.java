// Stand-in for the User Messaging Platform (not served here): the consent information and its update listeners.
package y4;

public interface c_2 {
    /** Update failed. */
    interface a_2 {
        void b(e_2 error);
    }

    /** Update succeeded. */
    interface b_2 {
        void f();
    }
}
