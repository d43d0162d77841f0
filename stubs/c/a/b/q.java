// Stand-in for Volley's Response listeners under their shortened names: each is a Volley
// listener whose own method hands on to the shortened one.
package c.a.b;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class q {
    public interface b_2 extends Response.Listener<JSONObject> {
        void a(Object response);

        @Override
        default void onResponse(JSONObject response) {
            a(response);
        }
    }

    public interface a_2 extends Response.ErrorListener {
        void a(u error);

        @Override
        default void onErrorResponse(VolleyError error) {
            a(new u(error));
        }
    }
}
