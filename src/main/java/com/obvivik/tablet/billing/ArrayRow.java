/*
 * Stores one sparse row as coefficients keyed by variable id, in parallel slot arrays threaded
 * into a singly linked list kept in ascending id order. Entries are added, accumulated or removed
 * by id, and every change also updates the ItemHolder's usageCount and row membership through
 * addToRow and removeFromRow with the owning ItemAdapter. Slots freed by remove are reused before
 * the arrays grow, and growth doubles them. pool.buffer maps a stored id back to its ItemHolder
 * whenever a method needs the object. Pivot and leaving-variable selection, substitution and
 * scaling all walk the list from head.
 */
package com.obvivik.tablet.billing;

import java.util.Arrays;

public class ArrayRow
{
  /**
   * Number of entries linked from head; loops use it as a second bound besides the -1 end marker.
   */
  int size = 0;


  /**
   * Length of all three slot arrays; doubled on growth.
   */
  private int capacity = 8;
  private final PoolSet pool;
  private ItemHolder lastVariable = null;
  /**
   * Variable id per slot; remove writes -1 so a later add can reuse that slot.
   */
  private int[] variables = new int[capacity];
  /**
   * Slot of the next entry in the list, or -1 after the last one.
   */
  private int[] nextIndices = new int[capacity];
  private float[] constants = new float[capacity];
  /**
   * First slot in ascending id order, or -1 when the row is empty.
   */
  private int head = -1;
  /**
   * Highest slot handed out in sequence; once full is set, it instead names the slot the next
   * insert should try.
   */
  private int tail = -1;
  private boolean full = false;
  private final ItemAdapter owner;

  ArrayRow(ItemAdapter adapter, PoolSet aCache)
  {
    owner = adapter;
    pool = aCache;
  }

  /**
   * Sets the coefficient of a variable. Zero deletes the entry, an existing id is overwritten in
   * place, and a new id is linked in so the list stays in ascending id order.
   */
  public final void add(ItemHolder variable, float value)
  {
    if (0.0F == value)
    {
      remove(variable, true);
      return;
    }

    // An empty row always starts again at slot 0.
    if (head == -1)
    {
      head = 0;
      constants[head] = value;
      variables[head] = variable.id;
      nextIndices[head] = -1;
      variable.usageCount += 1;
      variable.addToRow(owner);
      size += 1;
      if (!full) {
        tail += 1;
        if (tail >= variables.length) {
          full = true;
          tail = (variables.length - 1);
        }
      }
      return; }
    int current = head;
    int previous = -1;
    // Because the list is ascending, previous ends as the last entry with a smaller id, which is
    // where the new entry goes.
    for (int i = 0; (current != -1) && (i < size); i++) {
      if (variables[current] == variable.id) {
        constants[current] = value;
        return;
      }
      if (variables[current] < variable.id) {
        previous = current;
      }

      current = nextIndices[current];
    }int currentSize = tail + 1;
    if (full) {
      if (variables[tail] == -1)
        currentSize = tail;
      else {
        currentSize = variables.length;
      }
    }
    if ((currentSize >= variables.length) && (size < variables.length))
    {
      for (int i = 0; i < variables.length; i++)
        if (variables[i] == -1) {
          currentSize = i;
          break;
        }
    }
    // Growth example: with 8 slots all in use, capacity becomes 16, tail becomes 7 and the new
    // entry takes slot 8.
    if (currentSize >= variables.length)
    {
      currentSize = variables.length;
      capacity *= 2;
      full = false;
      tail = (currentSize - 1);
      constants = Arrays.copyOf(constants, capacity);
      variables = Arrays.copyOf(variables, capacity);
      nextIndices = Arrays.copyOf(nextIndices, capacity);
    }

    variables[currentSize] = variable.id;
    constants[currentSize] = value;

    // Example: with ids 5 in slot 0 and 9 in slot 1, adding id 7 into slot 2 leaves previous at
    // slot 0, so slot 2 points at 1 and slot 0 points at 2, giving 5, 7, 9.
    if (previous != -1) {
      nextIndices[currentSize] = nextIndices[previous];
      nextIndices[previous] = currentSize;
    } else {
      nextIndices[currentSize] = head;
      head = currentSize;
    }

    variable.usageCount += 1;
    variable.addToRow(owner);

    size += 1;
    if (!full) {
      tail += 1;
    }

    // Once every slot holds a live entry, later inserts must search or grow rather than step tail
    // forward.
    if (size >= variables.length) {
      full = true;
    }
    if (tail >= variables.length) {
      full = true;
      tail = (variables.length - 1);
    }
  }

  /**
   * Adds value to a variable's coefficient instead of replacing it; a zero value is ignored. If
   * the sum reaches exactly zero, the entry is unlinked, and removeFromRow is called only when
   * updateDefinition is true.
   */
  final void addWithUpdate(ItemHolder variable, float value, boolean updateDefinition)
  {
    if (value == 0.0F) {
      return;
    }
    if (head == -1) {
      head = 0;
      constants[head] = value;
      variables[head] = variable.id;
      nextIndices[head] = -1;
      variable.usageCount += 1;
      variable.addToRow(owner);
      size += 1;
      if (!full) {
        tail += 1;
        if (tail >= variables.length) {
          full = true;
          tail = (variables.length - 1);
        }
      }
      return; }
    int current = head;
    int previous = -1;
    for (int i = 0; (current != -1) && (i < size); i++) {
      if (variables[current] == variable.id) {
        constants[current] += value;
        // Example: a coefficient of 2 plus -2 gives 0, so the entry leaves the list and size drops
        // by one.
        if (constants[current] == 0.0F)
        {
          if (current == head)
            head = nextIndices[current];
          else {
            nextIndices[previous] = nextIndices[current];
          }

          if (updateDefinition) {
            variable.removeFromRow(owner);
          }
          if (full) {
            tail = current;
          }
          variable.usageCount -= 1;
          size -= 1;
        }
        return;
      }if (variables[current] < variable.id) {
        previous = current;
      }

      current = nextIndices[current];
    }int currentSize = tail + 1;
    if (full) {
      if (variables[tail] == -1)
        currentSize = tail;
      else {
        currentSize = variables.length;
      }
    }
    if ((currentSize >= variables.length) && (size < variables.length))
    {
      for (int i = 0; i < variables.length; i++)
        if (variables[i] == -1) {
          currentSize = i;
          break;
        }
    }
    if (currentSize >= variables.length)
    {
      currentSize = variables.length;
      capacity *= 2;
      full = false;
      tail = (currentSize - 1);
      constants = Arrays.copyOf(constants, capacity);
      variables = Arrays.copyOf(variables, capacity);
      nextIndices = Arrays.copyOf(nextIndices, capacity);
    }

    variables[currentSize] = variable.id;
    constants[currentSize] = value;

    if (previous != -1) {
      nextIndices[currentSize] = nextIndices[previous];
      nextIndices[previous] = currentSize;
    } else {
      nextIndices[currentSize] = head;
      head = currentSize;
    }

    variable.usageCount += 1;
    variable.addToRow(owner);

    size += 1;
    if (!full) {
      tail += 1;
    }
    if (tail >= variables.length) {
      full = true;
      tail = (variables.length - 1);
    }
  }

  /**
   * Unlinks the variable's entry and returns its old coefficient, or 0 when the row does not
   * contain it.
   */
  public final float remove(ItemHolder variable, boolean removeFromDefinition)
  {
    if (lastVariable == variable) {
      lastVariable = null;
    }

    if (head == -1) {
      return 0.0F;
    }
    int current = head;
    int previous = -1;
    for (int i = 0; (current != -1) && (i < size); i++) {
      if (variables[current] == variable.id) {
        if (current == head)
          head = nextIndices[current];
        else {
          nextIndices[previous] = nextIndices[current];
        }

        if (removeFromDefinition) {
          variable.removeFromRow(owner);
        }
        variable.usageCount -= 1;
        size -= 1;
        // Marks the slot reusable; when the row is full, tail moves here so the next add takes
        // this slot first.
        variables[current] = -1;
        if (full) {
          tail = current;
        }
        return constants[current];
      }
      previous = current;
      current = nextIndices[current];
    }

    return 0.0F;
  }

  /**
   * Takes every listed variable out of this row and resets the list to empty. The slot arrays keep
   * their old contents, and the next add starts again at slot 0.
   */
  public final void clear()
  {
    int current = head;
    for (int i = 0; (current != -1) && (i < size); 
      current = nextIndices[current], i++) {
      ItemHolder variable = pool.buffer[variables[current]];
      if (variable == null)
        continue;
      variable.removeFromRow(owner);
    }

    head = -1;
    tail = -1;
    full = false;
    size = 0;
  }

  final boolean contains(ItemHolder variable) {
    if (head == -1) {
      return false;
    }
    int current = head;
    for (int i = 0; (current != -1) && (i < size); 
      current = nextIndices[current]) {
      if (variables[current] == variable.id) {
        return true;
      }
      i++;
    }

    return false;
  }

  /**
   * Multiplies every coefficient by -1, in list order.
   */
  void negate() {
    int current = head;
    for (int i = 0; (current != -1) && (i < size); 
      current = nextIndices[current]) {
      constants[current] *= -1.0F;
      i++;
    }
  }

  /**
   * Divides every coefficient by value; float division by zero gives infinities or NaN rather than
   * an exception.
   */
  void divideAll(float value)
  {
    int current = head;
    for (int i = 0; (current != -1) && (i < size); 
      current = nextIndices[current])
    {
      constants[current] /= value;
      i++;
    }
  }

  /**
   * True when the variable is used by at most one row; g does not affect the result.
   */
  private boolean isSingleReference(ItemHolder v, Goal g)
  {
    return v.usageCount <= 1;
  }

  /**
   * Chooses a pivot. Any UNRESTRICTED variable wins over the rest, preferring the smallest
   * coefficient, but the first single-reference candidate found replaces a non-single one. Other
   * variables count only while no unrestricted one has been seen and their coefficient is
   * negative, and return only if no unrestricted candidate exists.
   */
  ItemHolder pickPivot(Goal g)
  {
    int current = head;
    ItemHolder restrictedEntity = null;
    float currentCandidateValue = 0.0F;
    float referenceCandidateValue = 0.0F;
    ItemHolder unrestrictedEntity = null;
    boolean unrestrictedEntityReference = false;
    boolean restrictedEntityReference = false;
    int i = 0;
    while ((current != -1) && (i < size))
    {
      float value = constants[current];
      ItemHolder e = pool.buffer[variables[current]];
      // Coefficients strictly between -0.001 and 0.001 are set to 0 and the variable is taken out
      // of this row, so rounding noise is never picked.
      if (value < 0.0F) {
        if (value > -0.001F) {
          constants[current] = 0.0F;
          e.removeFromRow(owner);
          value = 0.0F;
        }
      }
      else if (value < 0.001F) {
        constants[current] = 0.0F;
        e.removeFromRow(owner);
        value = 0.0F;
      }
      if (value == 0.0F) {
        current = nextIndices[current];
        i++;
        continue;
      }
      else if (e.type == ItemHolder.Type.UNRESTRICTED) {
        if (unrestrictedEntity == null) {
          unrestrictedEntityReference = isSingleReference(e, g);
          currentCandidateValue = value;
          unrestrictedEntity = e;
        } else {
          if (currentCandidateValue > value) {
            unrestrictedEntityReference = isSingleReference(e, g);
            currentCandidateValue = value;
            unrestrictedEntity = e;
          }if ((!unrestrictedEntityReference) && (isSingleReference(e, g))) {
            unrestrictedEntityReference = true;
            currentCandidateValue = value;
            unrestrictedEntity = e;
          }
        }
      } else if ((unrestrictedEntity == null) && (value < 0.0F)) {
        if (restrictedEntity == null) {
          restrictedEntityReference = isSingleReference(e, g);
          referenceCandidateValue = value;
          restrictedEntity = e;
        } else {
          if (referenceCandidateValue > value) {
            restrictedEntityReference = isSingleReference(e, g);
            referenceCandidateValue = value;
            restrictedEntity = e;
          }if ((!restrictedEntityReference) && (isSingleReference(e, g))) {
            restrictedEntityReference = true;
            referenceCandidateValue = value;
            restrictedEntity = e;
          }
        }
      }
      current = nextIndices[current];
      i++;
    }

    if (unrestrictedEntity != null) {
      return unrestrictedEntity;
    }
    return restrictedEntity;
  }

  /**
   * Replaces the definition's variable with the definition's row. Example: coefficient 2 here,
   * definition row y:1, z:-1 and constant 3 gives y:+2, z:-2 and adds 6 to rv.constant.
   */
  final void substitute(ItemAdapter rv, ItemAdapter definition, boolean removeFromDefinition)
  {
    int current = head;
    for (int i = 0; (current != -1) && (i < size); ) {
      if (variables[current] != definition.variable.id)
      {
        current = nextIndices[current];
        i++;
      }
      else
      {
        float value = constants[current];

        remove(definition.variable, removeFromDefinition);
        ArrayRow copiedRow = (ArrayRow)definition.row;
        int v = copiedRow.head;
        for (int j = 0; (v != -1) && (j < copiedRow.size); ) {
          ItemHolder copiedEntity = pool.buffer[copiedRow.variables[v]];

          addWithUpdate(copiedEntity, copiedRow.constants[v] * value, removeFromDefinition);
          v = copiedRow.nextIndices[v];
          j++;
        }

        rv.constant += definition.constant * value;
        if (removeFromDefinition) {
          definition.variable.removeFromRow(rv);
        }
        // The list changed during the merge, so the scan starts over from head.
        current = head;
        i = 0;
      }
    }
  }

  /**
   * Replaces every entry whose variable has a row index with the row mRows[index], scaled by that
   * entry's coefficient, and adds the scaled constant to rv. The scan restarts from head after
   * each replacement until none remain.
   */
  void substituteRows(ItemAdapter rv, ItemAdapter[] mRows) {
    int current = head;
    for (int i = 0; (current != -1) && (i < size); ) {
      ItemHolder e = pool.buffer[variables[current]];
      if (e.index == -1)
      {
        current = nextIndices[current];
        i++;
      }
      else {
        float value = constants[current];

        remove(e, true);
        ItemAdapter copiedValues = mRows[e.index];
        // A resolved row contributes only its constant; its entries are not merged.
        if (!copiedValues.resolved) {
          ArrayRow r = (ArrayRow)copiedValues.row;
          int v = r.head;
          for (int j = 0; (v != -1) && (j < r.size); ) {
            ItemHolder entity = pool.buffer[r.variables[v]];

            addWithUpdate(entity, r.constants[v] * value, true);
            v = r.nextIndices[v];
            j++;
          }

        }

        rv.constant += copiedValues.constant * value;
        copiedValues.variable.removeFromRow(rv);
        current = head;
        i = 0;
      }
    }
  }

  /**
   * Returns the variable with the most negative coefficient among SLACK and ERROR types, skipping
   * except and any id flagged in mIsSlack; null when none is negative. Example: coefficients -1
   * and -3 give the -3 one.
   */
  ItemHolder pickLeavingVariable(boolean[] mIsSlack, ItemHolder except)
  {
    float minValue = 0.0F;
    ItemHolder restrictedVariable = null;
    int current = head;
    for (int i = 0; (current != -1) && (i < size); ) {
      if (constants[current] < 0.0F) {
        ItemHolder variable = pool.buffer[variables[current]];
        if ((mIsSlack == null) || (!mIsSlack[variable.id])) {
          if (variable != except)
          {
            if ((variable.type == ItemHolder.Type.SLACK) || (variable.type == ItemHolder.Type.ERROR)) {
              if (constants[current] < minValue) {
                minValue = constants[current];
                restrictedVariable = variable;
              }
            }
          }
        }
      }
      current = nextIndices[current];
      i++;
    }
    return restrictedVariable;
  }

  /**
   * index counts positions in list order (ascending id), not array slots; null when out of range.
   */
  final ItemHolder getVariable(int index)
  {
    int current = head;
    for (int i = 0; (current != -1) && (i < size); 
      current = nextIndices[current]) {
      if (i == index) {
        return pool.buffer[variables[current]];
      }
      i++;
    }

    return null;
  }

  final float getValueAt(int index) {
    int current = head;
    for (int i = 0; (current != -1) && (i < size); 
      current = nextIndices[current]) {
      if (i == index) {
        return constants[current];
      }
      i++;
    }

    return 0.0F;
  }

  /**
   * Returns 0 when the variable is absent, the same as a stored zero.
   */
  public final float getValueOf(ItemHolder variable) {
    int current = head;
    for (int i = 0; (current != -1) && (i < size); 
      current = nextIndices[current]) {
      if (variables[current] == variable.id) {
        return constants[current];
      }
      i++;
    }

    return 0.0F;
  }

  /**
   * Lists each entry as " -> coefficient : variable" in ascending id order.
   */
  public String toString()
  {
    String result = "";
    int current = head;
    for (int i = 0; (current != -1) && (i < size); 
      current = nextIndices[current]) {
      result = result + " -> ";

      result = result + constants[current] + " : ";

      result = result + pool.buffer[variables[current]];
      i++;
    }

    return result;
  }
}
