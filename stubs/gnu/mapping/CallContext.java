// Stand-in for Kawa's gnu.mapping.CallContext: the arguments that a match accepted, for the call that follows.
package gnu.mapping;

import gnu.expr.ModuleMethod;

import java.util.Arrays;

public class CallContext
{
  public ModuleMethod proc;
  public int pc;
  public Object value1;
  public Object value2;
  public Object value3;
  /**
   * Carries at most four arguments; Kawa also has values.
   */
  public Object value4;

  public Object runUntilValue() throws Throwable
  {
    return proc.applyN(Arrays.copyOf(new Object[] {value1, value2, value3, value4}, pc));
  }
}
