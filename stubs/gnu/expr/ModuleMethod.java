// Stand-in for Kawa's gnu.expr.ModuleMethod: one procedure of a module, found by its selector.
package gnu.expr;

import gnu.mapping.CallContext;

public class ModuleMethod
{
  public final ModuleBody module;
  public final int selector;
  private final Object name;

  /**
   * Kawa's constructor also takes an argument count; this stub records none, so arity is left
   * entirely to the module's match and apply.
   */
  public ModuleMethod(ModuleBody module, int selector, Object name)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  // Applies directly, without a match, as Kawa does for a call it has already checked.
  public Object applyN(Object... args) throws Throwable
  {
    switch (args.length)
    {
    case 0:
      return module.apply0(this);
    case 1:
      return module.apply1(this, args[0]);
    case 2:
      return module.apply2(this, args[0], args[1]);
    case 4:
      return module.apply4(this, args[0], args[1], args[2], args[3]);
    default:
      throw ModuleBody.unknown(this, args.length);
    }
  }

  public int match(CallContext context, Object... args)
  {
    switch (args.length)
    {
    case 0:
      return module.match0(this, context);
    case 1:
      return module.match1(this, args[0], context);
    case 2:
      return module.match2(this, args[0], args[1], context);
    case 4:
      return module.match4(this, args[0], args[1], args[2], args[3], context);
    default:
      return ModuleBody.NO_MATCH;
    }
  }

  @Override
  public String toString()
  {
    return String.valueOf(name);
  }
}
