// Stand-in for Volley's error under its shortened name, wrapping the VolleyError it stands for.
package c.a.b;

import com.android.volley.VolleyError;

public class u extends VolleyError {
    public u(VolleyError cause) {
        super(cause);
    }
}
