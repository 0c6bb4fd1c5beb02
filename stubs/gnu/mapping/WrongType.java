// Stand-in for Kawa's gnu.mapping.WrongType: a bad argument, named by procedure and 1-based position.
package gnu.mapping;

/**
 * Kawa's WrongType extends WrappedException instead.
 */
public class WrongType extends IllegalArgumentException
{
  public WrongType(ClassCastException cause, String procedure, int argument, Object value)
  {
    super("argument " + argument + " to " + procedure + " has the wrong type: " + value, cause);
  }
}
