// Stand-in for a class of an outside SDK, under the name the code gives it: it keeps the e_2
// it is given.
package e.i.a.c;

public class d_2 {
    private static final d_2 instance = new d_2();
    private e_2 value;

    public static d_2 m() {
        return instance;
    }

    public void a(e_2 value) {
        this.value = value;
    }
}
