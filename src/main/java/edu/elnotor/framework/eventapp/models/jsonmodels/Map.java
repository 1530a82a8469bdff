/*
 * Describes one map entry: title, subtitle, an optional image URL checked by hasFloorPlan, and
 * optional coordinates with a display order. Latitude, longitude and order are boxed types, so
 * null can mean "not given". hasFloorPlan and hasCoordinates report which of the two kinds of
 * content an instance carries. All fields are public as well as reachable through getters and
 * setters.
 */
package edu.elnotor.framework.eventapp.models.jsonmodels;

public class Map implements JsonModel{

    public String id;
    public String title;
    public String subTitle;
    public String mapImageUrl;
    /**
     * Boxed Double so that null marks a missing value; hasCoordinates needs both this and
     * longitude to be non-null.
     */
    public Double latitude;
    public Double longitude;
    public Integer order;
    public String added;

  public Map(){}


  /**
   * Leaves latitude, longitude and order null, so hasCoordinates returns false.
   */
  public Map(String id, String title, String subtitle, String mapImage, String added) {
      this.id = id;
      this.title = title;
      this.subTitle = subtitle;
      this.mapImageUrl = mapImage;
      this.added = added;
  }

    /**
     * The primitive arguments are autoboxed, so an instance built here always returns true from
     * hasCoordinates.
     */
    public Map(String id, String title, String subtitle, String mapImage, double latitude, double longitude, int order, String added) {
        this.id = id;
        this.title = title;
        this.subTitle = subtitle;
        this.mapImageUrl = mapImage;
        this.latitude = latitude;
        this.longitude = longitude;
        this.order = order;
        this.added = added;
    }

    @Override
    public String getId() {
        return id;
    }
    public String getTitle() {
        return title;
    }
    public String getSubTitle() {
        return subTitle;
    }
    public String getMapImageUrl() {
        return mapImageUrl;
    }
    public Double getLatitude() {
        return latitude;
    }
    public Double getLongitude() {
        return longitude;
    }
    public Integer getOrder() {
        return order;
    }
    public String getAdded() {
        return added;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setMapImageUrl(String mapUrl) {
        this.mapImageUrl = mapUrl;
    }

    /**
     * Takes a primitive, so these setters can set a coordinate but never clear one; only assigning
     * null to the public field does that.
     */
    public void setMapLatitude(double latitude) {
        this.latitude = latitude;
    }
    public void setMapLongitude(double longitude) {
        this.longitude = longitude;
    }
    public void setMapOrder(int order) {this.order = order;}

    public void setAdded(String added) {
        this.added = added;
    }

    public boolean hasFloorPlan() {
        // Example: null or "" gives false, and any text of length one or more gives true; the URL
        // is not checked any further.
        if(getMapImageUrl() != null && getMapImageUrl().length() > 0)
            return true;
        return false;
    }
    public boolean hasCoordinates() {
        // order plays no part here; a map with both coordinates but a null order still returns
        // true.
        if(latitude != null && longitude != null) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "Map{" +
                "mapImageUrl='" + mapImageUrl + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", added='" + added + '\'' +
                '}';
    }

}
