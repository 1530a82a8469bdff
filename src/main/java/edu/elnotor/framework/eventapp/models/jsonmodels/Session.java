/*
 * Holds a session's data, with presenters and resources kept as lists of ids and converted to and
 * from comma-joined strings. The session's schedule is a TimeAndDate that is resolved lazily and
 * then cached on the object. getTimeAndDate first asks a DatabaseHandler for a stored record.
 * Failing that, it builds one from sessionDate, startTime and endTime and writes it back when a
 * handler is present. compareTo reads that schedule with a null handler and orders sessions by
 * start date, then later end time first, then title. getRoom matches the room name, ignoring case,
 * against a supplied list.
 */
package edu.elnotor.framework.eventapp.models.jsonmodels;

import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.models.TimeAndDate;
import edu.elnotor.framework.eventapp.utils.Constants;
import edu.elnotor.framework.eventapp.utils.Settings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Session implements JsonModel, Comparable<Session>
{
    /**
     * Read once from Settings when the class is initialised; isAttendable compares allowAttend
     * with it.
     */
    private static final String attendableValue = Settings.attendableValue;

    private String id;
    private String title;
    private String roomStr;
    private String description;
    private String startDateStr;
    private String startTime;
    private String endTime;
    private String timeAndDateStr;
    private String sessionTrack;
    private String sessionDate;
    private String added;
    private String allowAttend;
    private String allowFeedback;
    private ArrayList<String> presenters;
    private ArrayList<String> resources;

    /**
     * Every constructor leaves this null; only setStartDate fills it.
     */
    private Date startDate;
    private String webTag;
    private String webUrl;

    private Room room;
    /**
     * Cache for getTimeAndDate; null means the schedule has not been resolved yet.
     */
    private TimeAndDate timeAndDate;

    public Session()
    {
        presenters = new ArrayList<>();
        resources = new ArrayList<>();
        startDate = null;
        room = null;
        timeAndDate = null;
    }

    /**
     * presentersStr and resourcesStr are split on commas, so neither may be null; the empty lists
     * created first are replaced by the split results.
     */
    public Session(
            String id, String title, String roomStr, String description, String startDateStr, String startTime,
            String endTime, String timeAndDateStr, String sessionTrack,
            String sessionDate, String added, String presentersStr, String resourcesStr
    )
    {
        presenters = new ArrayList<>();
        resources = new ArrayList<>();
        startDate = null;
        room = null;
        timeAndDate = null;
        this.id = id;
        this.title = title;
        this.roomStr = roomStr;
        this.description = description;
        this.startDateStr = startDateStr;
        this.startTime = startTime;
        this.endTime = endTime;
        this.timeAndDateStr = timeAndDateStr;
        this.sessionTrack = sessionTrack;
        this.sessionDate = sessionDate;
        this.added = added;
        presenters = getPresentersList(presentersStr);
        resources = getResourcesList(resourcesStr);
    }

    /**
     * Stores the given lists themselves, so later changes to them show in this session;
     * startDateStr and timeAndDateStr stay null here.
     */
    public Session(
            String id, String title, String description, String sessionDate,
            String startTime, String endTime, String sessionTrack, String roomStr, String added, ArrayList<String> presenters, ArrayList<String> resources
    )
    {
        startDate = null;
        room = null;
        timeAndDate = null;
        this.id = id;
        this.title = title;
        this.description = description;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sessionTrack = sessionTrack;
        this.roomStr = roomStr;
        this.sessionDate = sessionDate;
        this.added = added;
        this.presenters = presenters;
        this.resources = resources;
    }

    /**
     * configureSessionDate always leaves a non-null value, so after the first call the cached
     * schedule is returned and any handler passed later is ignored.
     */
    public TimeAndDate getTimeAndDate(DatabaseHandler databaseHandler)
    {
        if (timeAndDate == null)
        {
            configureSessionDate(databaseHandler);
        }

        return timeAndDate;
    }

    public void configureSessionDate(DatabaseHandler databaseHandler)
    {
        // A stored record takes priority over the session's own date and time strings.
        if (databaseHandler != null && databaseHandler.hasTimeAndDate())
        {
            timeAndDate = databaseHandler.readTimeAndDate(id);
        }

        // incase we could not find TnD stored in the DB
        if (timeAndDate == null)
        {
            // The fallback is built from the raw strings and given this session's id, the same key
            // readTimeAndDate is called with.
            timeAndDate = new TimeAndDate(sessionDate, startTime, endTime);
            timeAndDate.setId(id);

            // With a null handler the built value lives only on this object and nothing is
            // written.
            if (databaseHandler != null)
            {
                databaseHandler.insertTimeAndDate(timeAndDate);
            }
        }
    }

    /**
     * Returns the first room whose name equals roomStr, ignoring case; a null roomStr matches
     * nothing. With no match it returns the room field, which is null unless setRoom was called,
     * because the loop variable shadows the field only inside the loop.
     */
    public Room getRoom(List<Room> roomList)
    {
        for (Room room : roomList)
        {
            if (room.getName().equalsIgnoreCase(roomStr))
            {
                return room;
            }
        }

        return room;
    }

    /**
     * @return a comma-joined string of all presenters
     */
    public String getPresentersStr()
    {
        // Writes a comma only between items, so [a, b, c] gives "a,b,c" and an empty list gives
        // "".
        StringBuilder presentersStr = new StringBuilder();
        int i = 0;

        for (String presenterId : presenters)
        {
            if (i > 0)
            {
                presentersStr.append(",");
            }

            presentersStr.append(presenterId);
            i++;
        }

        return presentersStr.toString();
    }

    /**
     * @return a comma-joined string of all resources
     */
    public String getResourcesStr()
    {
        StringBuilder resourcesStr = new StringBuilder();
        int i = 0;

        for (String resourceId : resources)
        {
            if (i > 0)
            {
                resourcesStr.append(",");
            }

            resourcesStr.append(resourceId);
            i++;
        }

        return resourcesStr.toString();
    }

    /**
     * String.split drops trailing empty pieces, so "a,b," gives [a, b] while "" gives [""], a list
     * of one empty id; spaces after commas stay in the ids.
     */
    private ArrayList<String> getPresentersList(String presenters)
    {
        ArrayList<String> list = new ArrayList<>();
        list.addAll(Arrays.asList(presenters.split(",")));

        return list;
    }

    private ArrayList<String> getResourcesList(String resources)
    {
        ArrayList<String> list = new ArrayList<>();
        list.addAll(Arrays.asList(resources.split(",")));

        return list;
    }

    public void setPresenters(String presenters)
    {
        this.presenters = getPresentersList(presenters);
    }

    public void setResources(String resources)
    {
        this.resources = getResourcesList(resources);
    }

    @Override
    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public String getSessionTrack()
    {
        return sessionTrack;
    }

    public void setSessionTrack(String sessionTrack)
    {
        this.sessionTrack = sessionTrack;
    }

    public String getRoomStr()
    {
        return roomStr;
    }

    public void setRoomStr(String roomStr)
    {
        this.roomStr = roomStr;
    }

    /**
     * True only when allowAttend exactly equals the configured attendableValue (case-sensitive);
     * null gives false.
     */
    public boolean isAttendable()
    {
        if (allowAttend != null)
        {
            return allowAttend.equals(attendableValue);
        }

        return false;
    }

    public String getAllowAttend()
    {
        return allowAttend;
    }

    /**
     * Unlike isAttendable, this checks for the literal "YES", case-sensitive.
     */
    public boolean allowAttend()
    {
        if (allowAttend != null)
        {
            return allowAttend.equals("YES");
        }

        return false;
    }

    public boolean allowFeedback()
    {
        if (allowFeedback != null)
        {
            return allowFeedback.equals("YES");
        }

        return false;
    }

    public void setAllowAttend(String allowAttend)
    {
        this.allowAttend = allowAttend;
    }

    public String getStartDateStr()
    {
        return startDateStr;
    }

    public void setStartDateStr(String startDateStr)
    {
        this.startDateStr = startDateStr;
    }

    public String getTimeAndDateStr()
    {
        return timeAndDateStr;
    }

    public void setTimeAndDateStr(String timeAndDateStr)
    {
            this.timeAndDateStr = timeAndDateStr;
    }

    public Date getStartDate()
    {
        return startDate;
    }

    public void setStartDate(Date startDate)
    {
        this.startDate = startDate;
    }

    public String getSessionDate()
    {
        return sessionDate;
    }

    public void setSessionDate(String sessionDate)
    {
        this.sessionDate = sessionDate;
    }

    public String getAdded()
    {
        return added;
    }

    public void setAdded(String added)
    {
        this.added = added;
    }

    public void setTimeAndDate(TimeAndDate timeAndDate)
    {
        this.timeAndDate = timeAndDate;
    }

    public Room getRoom()
    {
        return room;
    }

    public void setRoom(Room room)
    {
        this.room = room;
    }

    public String getAllowFeedback()
    {
        return allowFeedback;
    }

    public void setAllowFeedback(String allowFeedback)
    {
        this.allowFeedback = allowFeedback;
    }

    public ArrayList<String> getPresenters()
    {
        return presenters;
    }

    public void setPresenters(ArrayList<String> presenters)
    {
        this.presenters = presenters;
    }

    public ArrayList<String> getResources()
    {
        return resources;
    }

    public void setResources(ArrayList<String> resources)
    {
        this.resources = resources;
    }

    public String getWebTag()
    {
        return webTag;
    }

    public void setWebTag(String webTag)
    {
        this.webTag = webTag;
    }

    public String getWebUrl()
    {
        return webUrl;
    }

    public void setWebUrl(String webUrl)
    {
        this.webUrl = webUrl;
    }

    /**
     * Needs both a non-empty tag and a non-empty URL; either one alone gives false.
     */
    public boolean hasWebLink()
    {
        return getWebTag() != null && getWebTag().length() > 0 && getWebUrl() != null && getWebUrl().length() > 0;
    }

    /**
     * Passing null to getTimeAndDate means sorting never reads or writes the database; an
     * unresolved session builds its schedule from its own strings.
     */
    @Override
    public int compareTo(Session session)
    {
        int value = compareDateTo(session.getTimeAndDate(null).getStartDate());

        if (value != 0)
        {
            return value;
        }

        // Ties on start date are broken by end time, and compareTimeTo puts the session that ends
        // later first.
        value = compareTimeTo(session.getTimeAndDate(null).getEndTime());

        if (value != 0)
        {
            return value;
        }

        // The last tie-break is title order; a null title on this session throws
        // NullPointerException.
        value = this.getTitle().compareTo(session.getTitle());

        return value;
    }

    public int compareDateTimeTo(Date aDate)
    {
        return compareDateTo(aDate);
    }

    /**
     * Reduces Date.compareTo to exactly -1, 0 or 1.
     */
    private int compareDateTo(Date aDate)
    {
        Date thisDate = getTimeAndDate(null).getStartDate();

        if (thisDate.compareTo(aDate) > 0)
        {
            return 1;
        }
        else if (thisDate.compareTo(aDate) == 0)
        {
            return 0;
        }

        return -1;
    }

    /**
     * Parses both end times with the Constants.H_MM_A pattern and inverts the order, so a later
     * end on this session gives -1 and an earlier one gives 1. An unparsable time counts as equal,
     * which drops the comparison through to the title.
     */
    private int compareTimeTo(String endTime)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Constants.H_MM_A);
        int value = 0;
        try
        {
            value = simpleDateFormat.parse(getTimeAndDate(null).getEndTime()).compareTo(simpleDateFormat.parse(endTime));

            if (value > 0)
            {
                return -1;
            }
            else if (value == 0)
            {
                return 0;
            }
        }
        catch (ParseException pe)
        {
            pe.printStackTrace();
            return 0;
        }

        return 1;
    }

    private int compareStartTimeTo(String startTime)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Constants.H_MM_A);
        int value = 0;
        try
        {
            value = simpleDateFormat.parse(getTimeAndDate(null).getStartTime()).compareTo(simpleDateFormat.parse(startTime));

            if (value > 0)
            {
                return -1;
            }
            else if (value == 0)
            {
                return 1;
            }
        }
        catch (ParseException pe)
        {
            pe.printStackTrace();
            return 1;
        }

        return 1;
    }
}
