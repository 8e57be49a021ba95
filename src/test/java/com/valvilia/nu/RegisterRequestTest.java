/*
 * Checks that a registration request serialises with Gson to exactly the nine field names the
 * server reads, and that the newsletter flag keeps the string value it was given.
 */
package com.valvilia.nu;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valvilia.nu.data.network.request.RegisterRequest;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Tests are Java: the Kotlin 1.7 compiler can't read the Kotlin 2 metadata of Robolectric's libraries.
@RunWith(RobolectricTestRunner.class)
public class RegisterRequestTest {

    @Test
    public void registrationIsPostedWithTheServersFieldNames() {
        JsonObject json = new Gson().toJsonTree(new RegisterRequest("a@b.nl", "An", "Bos", "Secret12",
                "Dorpstraat 1", "0612345678", "Utrecht", "true", "false")).getAsJsonObject();
        // Comparing key sets rather than a list ignores field order, but the check still fails on
        // any extra, missing or renamed field.
        assertEquals(new HashSet<>(Arrays.asList("email", "firstname", "lastname", "password", "street", "phone",
                "residence", "newsletter", "dataOptOut")), json.keySet());
        assertEquals("true", json.get("newsletter").getAsString());
    }
}
