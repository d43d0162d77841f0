// Stand-in for the support library's Fragment, on the framework's android.app.Fragment, whose
// callbacks carry the same names.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
