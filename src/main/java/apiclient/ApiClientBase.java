/*
 * Declares an abstract, empty base class that only extends q_2 and adds no members.
 */
package apiclient;

import com.google.api.client.util.q_2;

public abstract class ApiClientBase extends q_2 {
}
