// Stand-in for Facebook Login, a sign-in service that isn't rebuilt here:
// the Graph API's answer.
package com.facebook;

public class GraphResponse {
}
