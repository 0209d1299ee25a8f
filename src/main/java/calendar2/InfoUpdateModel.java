package calendar2;

import id.m_2;

/**
 * Immutable record of one change to a RecordInfo at a list position, tagged Update or Delete.
 */
public final class InfoUpdateModel {
    private final UpdateCommand command;
    private final RecordInfo info;
    private final int position;

    public enum UpdateCommand {
        Update,
        Delete;

    }

    public InfoUpdateModel(RecordInfo info, int position, UpdateCommand command) {
        m_2.e(info, "info");
        m_2.e(command, "command");
        this.info = info;
        this.position = position;
        this.command = command;
    }

    public final UpdateCommand getCommand() {
        return this.command;
    }

    public final RecordInfo getInfo() {
        return this.info;
    }

    public final int getPosition() {
        return this.position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InfoUpdateModel) {
            InfoUpdateModel infoUpdateModel = (InfoUpdateModel) other;
            // Info is compared with m_2.b, position and command directly. hashCode combines the
            // same three fields, so the two stay consistent.
            if (!m_2.b(this.info, infoUpdateModel.info)) {
                return false;
            }
            return this.position == infoUpdateModel.position && this.command == infoUpdateModel.command;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (((this.info.hashCode() * 31) + this.position) * 31) + this.command.hashCode();
    }

    @Override
    public String toString() {
        RecordInfo recordInfo = this.info;
        int position = this.position;
        UpdateCommand updateCommand = this.command;
        return "InfoUpdateModel(info=" + recordInfo + ", position=" + position + ", command=" + updateCommand + ")";
    }
}
