package com.obvivik.tablet.billing;

import java.util.List;

/**
 * Command counting helper which takes a list of commands and returns a count for them.
 */
public interface CommandCounter {
    /**
     * Count the given list of command data.
     *
     * @param commands List of commands to count.
     * @return Count for the commands.
     */
    public int count(List<CommandData> commands);
}
