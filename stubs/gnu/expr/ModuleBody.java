// Stand-in for Kawa's gnu.expr.ModuleBody: a module's selectors fall back here when it has no such form.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody
{
  // Any nonzero match code means "no match"; this one says the module has no such form.
  static final int NO_MATCH = -1;

  public Object apply0(ModuleMethod method) throws Throwable
  {
    throw unknown(method, 0);
  }

  public Object apply1(ModuleMethod method, Object argument) throws Throwable
  {
    throw unknown(method, 1);
  }

  public Object apply2(ModuleMethod method, Object first, Object second) throws Throwable
  {
    throw unknown(method, 2);
  }

  /**
   * Kawa's ModuleBody also has apply3, match3, applyN and matchN. This stub has none of them, so a
   * call with three or with five or more arguments never reaches a module.
   */
  public Object apply4(ModuleMethod method, Object first, Object second, Object third, Object fourth) throws Throwable
  {
    throw unknown(method, 4);
  }

  public int match0(ModuleMethod method, CallContext context)
  {
    return NO_MATCH;
  }

  public int match1(ModuleMethod method, Object argument, CallContext context)
  {
    return NO_MATCH;
  }

  public int match2(ModuleMethod method, Object first, Object second, CallContext context)
  {
    return NO_MATCH;
  }

  public int match4(ModuleMethod method, Object first, Object second, Object third, Object fourth, CallContext context)
  {
    return NO_MATCH;
  }

  static IllegalArgumentException unknown(ModuleMethod method, int count)
  {
    return new IllegalArgumentException(method + " takes no " + count + " arguments");
  }
}
