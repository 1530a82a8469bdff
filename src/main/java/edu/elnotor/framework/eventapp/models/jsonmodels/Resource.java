/*
 * Holds one resource from the resources feed. ModelParser.parseResources requires only id and
 * turns a missing name, resourceType, fileUrl or added into "". Sessions list these records by id
 * through their resources array.
 */
package edu.elnotor.framework.eventapp.models.jsonmodels;

/**
 * A session resource. fileUrl is relative to Settings.imageBaseUrl.
 */
public class Resource implements JsonModel {

    /**
     * Fields start null, unlike Presenter and Sponsor, so a Resource from the no-argument
     * constructor returns null from every getter until set.
     */
    private String id;
    private String name;
    private String resourceType;
    private String fileUrl;
    private String added;

    public Resource() {}

    public Resource(String id, String name, String resourceType, String fileUrl, String added) {
        this.id = id;
        this.name = name;
        this.resourceType = resourceType;
        this.fileUrl = fileUrl;
        this.added = added;
    }

    @Override
    public String getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public String getResourceType() {
        return resourceType;
    }
    public String getFileUrl() {
        return fileUrl;
    }
    public String getAdded() {
        return added;
    }

    public void setId(String id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
    public void setAdded(String added) {
        this.added = added;
    }
}
