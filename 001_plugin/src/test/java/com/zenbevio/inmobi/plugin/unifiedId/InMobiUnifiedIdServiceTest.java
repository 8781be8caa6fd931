/*
 * Checks the unified-id service end to end: pushed user data comes back from a fetch as JSON with
 * every hash and extra, and after reset a fetch reports an error instead of ids. Responses are
 * delivered straight into a list, so they can be read right after the calls with no waiting.
 */
package com.zenbevio.inmobi.plugin.unifiedId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InMobiUnifiedIdServiceTest {
    @Test
    public void pushThenFetchGivesTheIdsAsJsonAndAfterResetTheError() throws JSONException {
        List<OnFetchCompletedUnityResponse> responses = new ArrayList<>();
        // Each fetch adds one response to this list, in call order.
        InMobiUnifiedIdService service = new InMobiUnifiedIdService(responses::add);
        HashMap<String, String> extras = new HashMap<>();
        extras.put("player", "42");
        service.push(new InMobiUserDataModel.Builder()
                .phoneNumber(new InMobiUserDataTypes.Builder().md5("p-md5").sha1("p-sha1").sha256("p-sha256").build())
                .emailId(new InMobiUserDataTypes.Builder().sha256("e-sha256").build())
                .extras(extras)
                .build());
        service.fetchUnifiedIds();
        // Clears the pushed data, so the second fetch has nothing to report.
        service.reset();
        service.fetchUnifiedIds();

        // The first response holds the pushed model as JSON, keyed by phoneNumber, emailId and
        // extras.
        JSONObject ids = new JSONObject(responses.get(0).getUnifiedIds());
        JSONObject phone = ids.getJSONObject("phoneNumber");
        assertEquals(List.of("p-md5", "p-sha1", "p-sha256"),
                List.of(phone.getString("md5"), phone.getString("sha1"), phone.getString("sha256")));
        assertEquals("e-sha256", ids.getJSONObject("emailId").getString("sha256"));
        assertEquals("42", ids.getJSONObject("extras").getString("player"));
        assertNull(responses.get(0).getError());
        // After reset, the ids are null and the error text explains why.
        assertNull(responses.get(1).getUnifiedIds());
        assertEquals("No user data pushed", responses.get(1).getError());
    }
}
