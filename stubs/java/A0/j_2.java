// Stand-in for an unidentified library's internal j_2: only the members app/ui/MultiListener.java calls.
package A0;

public interface j_2 {
}
