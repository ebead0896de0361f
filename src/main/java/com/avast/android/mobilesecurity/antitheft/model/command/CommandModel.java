/*
 * Describes the remote anti-theft commands offered to the user as serializable models. Each model
 * holds a menu title, a subtitle and a description as string resource ids, plus an array of
 * optional input values. AVAILABLE_COMMANDS is the fixed catalogue, built once when the class
 * loads, and ForwardCommandModel is the one subclass in it. Only the menu and subtitle ids have
 * getters.
 */
package com.avast.android.mobilesecurity.antitheft.model.command;

import com.obvivik.tablet.R;
import com.obvivik.tablet.billing.HintValue;
import com.obvivik.tablet.billing.SerializableValue;
import com.obvivik.tablet.billing.SimpleHintValue;
import com.obvivik.tablet.billing.TextResValue;
import com.obvivik.tablet.billing.TextValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommandModel implements Serializable {

    /**
     * Filled through an anonymous ArrayList subclass whose initializer adds the entries in list
     * order. The list is then wrapped read-only, so add, remove or set on it throws
     * UnsupportedOperationException.
     */
    public static final List<CommandModel> AVAILABLE_COMMANDS = Collections.unmodifiableList(new ArrayList<CommandModel>() {{
        add(new CommandModel(R.string.l_at_client_message_menu, R.string.l_at_client_message_menu_subtitle,
                R.string.l_at_client_message_subtitle, new SerializableValue[]{
                new HintValue(R.string.l_at_client_message_message, false)
        }));
        add(new CommandModel(R.string.l_at_client_lost_menu, R.string.l_at_client_lost_menu_subtitle,
                R.string.l_at_client_lost_subtitle));
        add(new CommandModel(R.string.l_at_client_found_menu, R.string.l_at_client_found_menu_subtitle,
                R.string.l_at_client_found_subtitle));
        add(new CommandModel(R.string.l_at_client_lock_menu, R.string.l_at_client_lock_menu_subtitle,
                R.string.l_at_client_lock_subtitle));
        add(new CommandModel(R.string.l_at_client_unlock_menu, R.string.l_at_client_unlock_menu_subtitle,
                R.string.l_at_client_unlock_subtitle));
        add(new CommandModel(R.string.l_at_client_siren_menu, R.string.l_at_client_siren_menu_subtitle,
                R.string.l_at_client_siren_subtitle, new SerializableValue[]{
                new TextResValue(R.string.l_at_client_siren_message)
        }));
        add(new CommandModel(R.string.l_at_client_locate_menu, R.string.l_at_client_locate_menu_subtitle,
                R.string.l_at_client_locate_subtitle, new SerializableValue[]{
                new TextValue("15")
        }));
        add(new CommandModel(R.string.l_at_client_locate_stop_menu, R.string.l_at_client_locate_stop_menu_subtitle,
                R.string.l_at_client_locate_subtitle));
        add(new CommandModel(R.string.l_at_client_call_menu, R.string.l_at_client_call_menu_subtitle,
                R.string.l_at_client_call_subtitle, new SerializableValue[]{
                new SimpleHintValue(R.string.l_at_client_call_hint)
        }));
        // Sits between call and wipe; its own constructor supplies the forward strings and values.
        add(new ForwardCommandModel());
        add(new CommandModel(R.string.l_at_client_wipe_menu, R.string.l_at_client_wipe_menu_subtitle,
                R.string.l_at_client_wipe_subtitle));
    }});
    private final int mCommand;
    private final int mSubtitle;

    private final int mDescription;
    private final SerializableValue[] mOptional;

    /**
     * Commands without inputs get an empty array rather than null, so mOptional is never null on
     * this path.
     */
    public CommandModel(int menu, int subTitle, int description) {
        this(menu, subTitle, description, new SerializableValue[0]);
    }

    public CommandModel(int menu, int subTitle, int description, SerializableValue[] optional) {
        mCommand = menu;
        mSubtitle = subTitle;
        mDescription = description;
        // Cloned so that later writes to the caller's array do not change this model; the clone is
        // shallow, so the value objects themselves are shared.
        mOptional = optional.clone();
    }

    public int getCommand() {
        return mCommand;
    }

    public int getSubtitle() {
        return mSubtitle;
    }
}
